/*
 * Inflates the resume_student_community_home layout and finds its back control and RecyclerView
 * once in the constructor; getRoot returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/resume_student_community_home.xml: its root and the views ResumeStudentCommunityHomeActivity reads. */
public final class ResumeStudentCommunityHomeBinding {

    private final LinearLayout rootView;
    public final View backButton;
    /**
     * Null if the layout lacks the recyclerView id.
     */
    public final RecyclerView recyclerView;

    private ResumeStudentCommunityHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeStudentCommunityHomeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without layout params from a
        // container.
        return new ResumeStudentCommunityHomeBinding((LinearLayout) inflater.inflate(R.layout.resume_student_community_home, null, false));
    }
}
