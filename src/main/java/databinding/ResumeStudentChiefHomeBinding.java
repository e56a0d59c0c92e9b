/*
 * Inflates the student chief home layout with no parent and caches its add control and list, each
 * found by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/resume_student_chief_home.xml: its root and the views ResumeStudentChiefHomeActivity reads. */
public final class ResumeStudentChiefHomeBinding {

    private final LinearLayout rootView;
    public final View btnAdd;
    public final RecyclerView recyclerView;

    /**
     * recyclerView is looked up only under this root, so the same id used in other layouts does
     * not clash. A missing id leaves the field null.
     */
    private ResumeStudentChiefHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnAdd = rootView.findViewById(R.id.btnAdd);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeStudentChiefHomeBinding inflate(LayoutInflater inflater) {
        return new ResumeStudentChiefHomeBinding((LinearLayout) inflater.inflate(R.layout.resume_student_chief_home, null, false));
    }
}
