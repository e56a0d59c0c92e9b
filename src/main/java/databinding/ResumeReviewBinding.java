/*
 * Inflates the resume review layout with no parent and keeps its root and back icon, each found
 * once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.com.ixralor.R;

/** Binding of layout/resume_review.xml: its root and the back icon ResumeReviewActivity reads. */
public final class ResumeReviewBinding {

    private final LinearLayout rootView;
    public final ImageView ivBack;

    /**
     * An absent ivBack id leaves the field null, and a view of another class throws
     * ClassCastException. The root must be a LinearLayout.
     */
    private ResumeReviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeReviewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.resume_review, null, false);
        return new ResumeReviewBinding((LinearLayout) root);
    }
}
