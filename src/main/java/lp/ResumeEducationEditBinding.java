/*
 * Inflates the resume_education_edit layout without a parent and resolves ten views by id in the
 * constructor, eight of them EducationField instances. The fields keep whatever findViewById
 * returned, including null for any missing id, and getRoot returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.view.resumeBear.resumeEducationEdit.EducationField;

/** Binding of layout/resume_education_edit.xml: its root and the views ResumeEducationEditActivity reads. */
public final class ResumeEducationEditBinding {

    private final LinearLayout rootView;
    public final CustomHeader headerView;
    public final EducationField noticeView;
    public final Button backButton;
    public final EducationField requiredInput;
    public final EducationField educationLevel;
    /**
     * Assigning findViewById's generic result to an EducationField field inserts a type check, so
     * a view of another type under this id throws ClassCastException in the constructor.
     */
    public final EducationField csEducationEditEducationBackground;
    public final EducationField tagInput;
    public final EducationField thirdInput;
    public final EducationField editor;
    public final EducationField recommendTag;

    private ResumeEducationEditBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.headerView = rootView.findViewById(R.id.headerView);
        this.noticeView = rootView.findViewById(R.id.noticeView);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.requiredInput = rootView.findViewById(R.id.requiredInput);
        this.educationLevel = rootView.findViewById(R.id.educationLevel);
        this.csEducationEditEducationBackground = rootView.findViewById(R.id.csEducationEditEducationBackground);
        this.tagInput = rootView.findViewById(R.id.tagInput);
        this.thirdInput = rootView.findViewById(R.id.thirdInput);
        this.editor = rootView.findViewById(R.id.editor);
        this.recommendTag = rootView.findViewById(R.id.recommendTag);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeEducationEditBinding inflate(LayoutInflater inflater) {
        // This is the single entry point, with no overload taking a parent, so the root is always
        // returned unattached.
        View root = inflater.inflate(R.layout.resume_education_edit, null, false);
        return new ResumeEducationEditBinding((LinearLayout) root);
    }
}
