/*
 * Inflates the resume_student_competition_home layout and finds an action control, a retry view
 * and a RecyclerView once in the constructor; getRoot returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/resume_student_competition_home.xml: its root and the views ResumeStudentCompetitionHomeActivity reads. */
public final class ResumeStudentCompetitionHomeBinding {

    private final LinearLayout rootView;
    public final View btnAction;
    /**
     * Plain View typing lets any view type stand under the retryView id.
     */
    public final View retryView;
    public final RecyclerView recyclerView;

    private ResumeStudentCompetitionHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnAction = rootView.findViewById(R.id.btnAction);
        this.retryView = rootView.findViewById(R.id.retryView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeStudentCompetitionHomeBinding inflate(LayoutInflater inflater) {
        // Always inflates without a parent; there is no overload that attaches.
        return new ResumeStudentCompetitionHomeBinding((LinearLayout) inflater.inflate(R.layout.resume_student_competition_home, null, false));
    }
}
