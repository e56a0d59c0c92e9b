/*
 * Inflates the work experience form without a parent and resolves eighteen views once, exposing
 * them as public final fields. They are a header, a scroll container, editors, selections and
 * menus, a recommend tag view, a duration field, salary editors with a hide-salary button, a
 * content page, an add layout, and save and edit buttons. None of the lookups is checked, so an
 * absent id yields a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.RecommendTagCustomView;
import tw.com.ixralor.utils.customView.CustomDuration;
import tw.com.ixralor.utils.customView.CustomEditor;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.utils.customView.CustomSelection;
import tw.com.ixralor.utils.customView.CustomTextMenu;
import tw.com.ixralor.utils.customView.CustomTextPage;

/** Binding of layout/resume_work_exp.xml: its root and the views ResumeWorkExpActivity reads. */
public final class ResumeWorkExpBinding {
    private final LinearLayout rootView;
    public final CustomHeader headerResumeWorkExp;
    /**
     * A ScrollView, so scrollTo or smoothScrollTo can move the form's content.
     */
    public final ScrollView svResumeWorkExp;
    public final CustomEditor ctResumeWorkExpCompany;
    public final CustomSelection ctResumeWorkExpScale;
    public final CustomTextMenu ctResumeWorkExpIndustry;
    public final CustomTextMenu ctResumeWorkExpJobType;
    public final CustomSelection ctResumeWorkExpJobGrade;
    public final CustomEditor ctResumeWorkExpJobName;
    public final RecommendTagCustomView recommendTagResumeWorkExp;
    public final CustomSelection ctResumeWorkExpManageNum;
    public final CustomDuration ctResumeWorkExpDuring;
    public final CustomEditor ctResumeWorkExpMonthlySalary;
    public final Button btnResumeWorkExpHideSalary;
    public final CustomEditor ctResumeWorkExpAnnualSalary;
    public final CustomTextPage ctResumeWorkExpContent;
    /**
     * A LinearLayout, so children added to it are laid out in the order they are added.
     */
    public final LinearLayout layoutResumeWorkExpAdd;
    /**
     * Save and edit are separate buttons, and this class sets neither's visibility.
     */
    public final Button btnResumeWorkExpSave;
    public final Button btnResumeWorkExpEdit;

    /**
     * Assignments run in field order. An id missing from the layout leaves only that field null,
     * while a view of the wrong class throws ClassCastException and stops construction.
     */
    private ResumeWorkExpBinding(LinearLayout root) {
        rootView = root;
        headerResumeWorkExp = root.findViewById(R.id.headerResumeWorkExp);
        svResumeWorkExp = root.findViewById(R.id.svResumeWorkExp);
        ctResumeWorkExpCompany = root.findViewById(R.id.ctResumeWorkExpCompany);
        ctResumeWorkExpScale = root.findViewById(R.id.ctResumeWorkExpScale);
        ctResumeWorkExpIndustry = root.findViewById(R.id.ctResumeWorkExpIndustry);
        ctResumeWorkExpJobType = root.findViewById(R.id.ctResumeWorkExpJobType);
        ctResumeWorkExpJobGrade = root.findViewById(R.id.ctResumeWorkExpJobGrade);
        ctResumeWorkExpJobName = root.findViewById(R.id.ctResumeWorkExpJobName);
        recommendTagResumeWorkExp = root.findViewById(R.id.recommendTagResumeWorkExp);
        ctResumeWorkExpManageNum = root.findViewById(R.id.ctResumeWorkExpManageNum);
        ctResumeWorkExpDuring = root.findViewById(R.id.ctResumeWorkExpDuring);
        ctResumeWorkExpMonthlySalary = root.findViewById(R.id.ctResumeWorkExpMonthlySalary);
        btnResumeWorkExpHideSalary = root.findViewById(R.id.btnResumeWorkExpHideSalary);
        ctResumeWorkExpAnnualSalary = root.findViewById(R.id.ctResumeWorkExpAnnualSalary);
        ctResumeWorkExpContent = root.findViewById(R.id.ctResumeWorkExpContent);
        layoutResumeWorkExpAdd = root.findViewById(R.id.layoutResumeWorkExpAdd);
        btnResumeWorkExpSave = root.findViewById(R.id.btnResumeWorkExpSave);
        btnResumeWorkExpEdit = root.findViewById(R.id.btnResumeWorkExpEdit);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeWorkExpBinding inflate(LayoutInflater inflater) {
        // Passing null as the parent means the root's layout_ attributes get no parent
        // LayoutParams. The root must be a LinearLayout.
        View root = inflater.inflate(R.layout.resume_work_exp, null, false);
        return new ResumeWorkExpBinding((LinearLayout) root);
    }
}
