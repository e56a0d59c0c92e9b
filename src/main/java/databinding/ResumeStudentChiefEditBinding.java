/*
 * Inflates the student chief edit form without a parent and holds its eight views as public final
 * fields. They are the header, name and content editors, the period card with its error text, the
 * position content page, and the delete and save controls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomEditor;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.utils.customView.CustomTextCardView;
import tw.com.ixralor.utils.customView.CustomTextPage;

/** Binding of layout/resume_student_chief_edit.xml: its root and the views ResumeStudentChiefEditActivity reads. */
public final class ResumeStudentChiefEditBinding {

    private final LinearLayout rootView;
    public final CustomHeader header;
    public final CustomEditor ctpStudentChiefName;
    public final CustomEditor ctpStudentChiefContent;
    public final CustomTextCardView ctpStudentChiefPeriod;
    public final TextView tvPeriodError;
    public final CustomTextPage ctpStudentChiefPositionContent;
    public final View btnDelete;
    public final View btnSave;

    /**
     * Lookups are not checked. A missing id leaves its field null, and a wrong view class throws
     * ClassCastException at assignment.
     */
    private ResumeStudentChiefEditBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = rootView.findViewById(R.id.header);
        this.ctpStudentChiefName = rootView.findViewById(R.id.ctpStudentChiefName);
        this.ctpStudentChiefContent = rootView.findViewById(R.id.ctpStudentChiefContent);
        this.ctpStudentChiefPeriod = rootView.findViewById(R.id.ctpStudentChiefPeriod);
        this.tvPeriodError = rootView.findViewById(R.id.tvPeriodError);
        this.ctpStudentChiefPositionContent = rootView.findViewById(R.id.ctpStudentChiefPositionContent);
        this.btnDelete = rootView.findViewById(R.id.btnDelete);
        this.btnSave = rootView.findViewById(R.id.btnSave);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent gives the root no parent LayoutParams. The cast requires a LinearLayout root.
     */
    public static ResumeStudentChiefEditBinding inflate(LayoutInflater inflater) {
        return new ResumeStudentChiefEditBinding((LinearLayout) inflater.inflate(R.layout.resume_student_chief_edit, null, false));
    }
}
