/*
 * Inflates the resume_student_community_edit layout with no parent and resolves eight views in the
 * constructor: a header, three CustomEditor inputs, a text card, a text page, and delete and save
 * controls. getRoot returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomEditor;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.utils.customView.CustomTextCardView;
import tw.com.ixralor.utils.customView.CustomTextPage;

/** Binding of layout/resume_student_community_edit.xml: its root and the views ResumeStudentCommunityEditActivity reads. */
public final class ResumeStudentCommunityEditBinding {

    private final LinearLayout rootView;
    public final CustomHeader headerView;
    public final CustomEditor editor;
    public final CustomEditor contentEditor;
    /**
     * Three fields share the CustomEditor type and differ only by id, so swapping two ids in the
     * layout would bind the wrong input without any error.
     */
    public final CustomEditor contentTitleView;
    public final CustomTextCardView titleView;
    public final CustomTextPage ctpStudentCommunityEditContent;
    /**
     * Held as plain View, so these controls accept any view type under their ids.
     */
    public final View deleteButton;
    public final View saveButton;

    private ResumeStudentCommunityEditBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.headerView = rootView.findViewById(R.id.headerView);
        this.editor = rootView.findViewById(R.id.editor);
        this.contentEditor = rootView.findViewById(R.id.contentEditor);
        this.contentTitleView = rootView.findViewById(R.id.contentTitleView);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.ctpStudentCommunityEditContent = rootView.findViewById(R.id.ctpStudentCommunityEditContent);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
        this.saveButton = rootView.findViewById(R.id.saveButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeStudentCommunityEditBinding inflate(LayoutInflater inflater) {
        return new ResumeStudentCommunityEditBinding((LinearLayout) inflater.inflate(R.layout.resume_student_community_edit, null, false));
    }
}
