/*
 * Inflates the resume_student_competition_edit layout and resolves nine views by id in the
 * constructor, among them a ScrollView, three CustomEditor inputs, a text card, a text page and
 * two plain View controls. The fields keep those references, and getRoot returns the LinearLayout
 * root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomEditor;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.utils.customView.CustomTextCardView;
import tw.com.ixralor.utils.customView.CustomTextPage;

/** Binding of layout/resume_student_competition_edit.xml: its root and the views ResumeStudentCompetitionEditActivity reads. */
public final class ResumeStudentCompetitionEditBinding {

    private final LinearLayout rootView;
    public final CustomHeader header;
    public final ScrollView scrollView;
    public final CustomEditor firstEditor;
    public final CustomEditor secondEditor;
    public final CustomTextCardView optionSelector;
    /**
     * Typed CustomEditor although named as a selector; the type, not the name, decides what the
     * lookup must find.
     */
    public final CustomEditor requiredSelector;
    public final CustomTextPage ctpStudentCompetitionEditContent;
    public final View editOnlyButton;
    public final View btnSave;

    private ResumeStudentCompetitionEditBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = rootView.findViewById(R.id.header);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.firstEditor = rootView.findViewById(R.id.firstEditor);
        this.secondEditor = rootView.findViewById(R.id.secondEditor);
        this.optionSelector = rootView.findViewById(R.id.optionSelector);
        this.requiredSelector = rootView.findViewById(R.id.requiredSelector);
        this.ctpStudentCompetitionEditContent = rootView.findViewById(R.id.ctpStudentCompetitionEditContent);
        this.editOnlyButton = rootView.findViewById(R.id.editOnlyButton);
        this.btnSave = rootView.findViewById(R.id.btnSave);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeStudentCompetitionEditBinding inflate(LayoutInflater inflater) {
        // Cast and lookups run in one expression, so a root of another type throws
        // ClassCastException before any field is set.
        return new ResumeStudentCompetitionEditBinding((LinearLayout) inflater.inflate(R.layout.resume_student_competition_edit, null, false));
    }
}
