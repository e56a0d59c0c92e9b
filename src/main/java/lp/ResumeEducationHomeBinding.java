/*
 * Inflates the resume_education_home layout and looks up its return button, cancel image and
 * RecyclerView once at construction; getRoot returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/resume_education_home.xml: its root and the views ResumeEducationHomeActivity reads. */
public final class ResumeEducationHomeBinding {

    private final LinearLayout rootView;
    public final ImageButton ibResumeEducationHomeReturn;
    public final ImageView ivResumeEducationHomeCancel;
    public final RecyclerView educationList;

    /**
     * Lookups run in declaration order, but each is independent; a missing id leaves only that
     * field null.
     */
    private ResumeEducationHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ibResumeEducationHomeReturn = rootView.findViewById(R.id.ibResumeEducationHomeReturn);
        this.ivResumeEducationHomeCancel = rootView.findViewById(R.id.ivResumeEducationHomeCancel);
        this.educationList = rootView.findViewById(R.id.educationList);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeEducationHomeBinding inflate(LayoutInflater inflater) {
        // Inflation, cast and lookups happen in one expression. The cast throws ClassCastException
        // before any lookup if the root is not a LinearLayout.
        return new ResumeEducationHomeBinding((LinearLayout) inflater.inflate(R.layout.resume_education_home, null, false));
    }
}
