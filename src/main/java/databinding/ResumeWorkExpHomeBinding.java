/*
 * Inflates the work experience home layout with no parent and keeps a return button, a cancel icon
 * and the list, each looked up once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/resume_work_exp_home.xml: its root and the views ResumeWorkExpHomeActivity reads. */
public final class ResumeWorkExpHomeBinding {
    private final LinearLayout rootView;
    public final ImageButton ibResumeWorkExpHomeReturn;
    public final ImageView ivResumeWorkExpHomeCancel;
    public final RecyclerView recyclerView;

    /**
     * The lookups are unchecked, so a missing id leaves its field null. The ImageButton and
     * ImageView fields throw ClassCastException if the layout holds another class under those ids.
     */
    private ResumeWorkExpHomeBinding(LinearLayout root) {
        rootView = root;
        ibResumeWorkExpHomeReturn = root.findViewById(R.id.ibResumeWorkExpHomeReturn);
        ivResumeWorkExpHomeCancel = root.findViewById(R.id.ivResumeWorkExpHomeCancel);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeWorkExpHomeBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's top element to be a LinearLayout.
        View root = inflater.inflate(R.layout.resume_work_exp_home, null, false);
        return new ResumeWorkExpHomeBinding((LinearLayout) root);
    }
}
