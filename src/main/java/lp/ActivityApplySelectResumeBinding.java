/*
 * Wraps the apply-and-select-resume layout for its page. inflate builds the tree with no parent,
 * the private constructor looks up each view once by id into a final field, and getRoot returns
 * the ConstraintLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gt.ScoreStepView;

import tw.com.ixralor.R;

/** Binding of layout/activity_apply_select_resume.xml: its root and the views ApplySelectResumeActivity reads. */
public final class ActivityApplySelectResumeBinding {

    private final ConstraintLayout rootView;
    /**
     * Not looked up: the constructor assigns the root itself, so clBaseLayout and getRoot() are
     * the same object.
     */
    public final ConstraintLayout clBaseLayout;
    /**
     * Typed as plain View, so callers get only View methods, such as setting click listeners,
     * without a cast.
     */
    public final View ivBack;
    public final TextView tvResumeTitle;
    public final TextView tvChooseResume;
    /**
     * Three ScoreStepView fields, each found by its own id; the binding does nothing to link them.
     */
    public final ScoreStepView viewScore1;
    public final ScoreStepView viewScore2;
    public final ScoreStepView viewScore3;
    public final TextView tvScoreHint;
    public final TextView tvChooseTemplate;
    public final TextView tvEditTemplate;
    public final EditText etIntroduce;
    public final TextView tvIntroduceCount;
    public final Button btnPreview;
    public final Button btnSubmit;

    /**
     * findViewById returns null for an id not in the tree, and nothing here checks, so such a
     * field stays null.
     */
    private ActivityApplySelectResumeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.clBaseLayout = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvResumeTitle = rootView.findViewById(R.id.tvResumeTitle);
        this.tvChooseResume = rootView.findViewById(R.id.tvChooseResume);
        this.viewScore1 = rootView.findViewById(R.id.viewScore1);
        this.viewScore2 = rootView.findViewById(R.id.viewScore2);
        this.viewScore3 = rootView.findViewById(R.id.viewScore3);
        this.tvScoreHint = rootView.findViewById(R.id.tvScoreHint);
        this.tvChooseTemplate = rootView.findViewById(R.id.tvChooseTemplate);
        this.tvEditTemplate = rootView.findViewById(R.id.tvEditTemplate);
        this.etIntroduce = rootView.findViewById(R.id.etIntroduce);
        this.tvIntroduceCount = rootView.findViewById(R.id.tvIntroduceCount);
        this.btnPreview = rootView.findViewById(R.id.btnPreview);
        this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout's top element must be a ConstraintLayout, or this cast throws ClassCastException.
     */
    public static ActivityApplySelectResumeBinding inflate(LayoutInflater inflater) {
        return new ActivityApplySelectResumeBinding((ConstraintLayout) inflater.inflate(R.layout.activity_apply_select_resume, null, false));
    }
}
