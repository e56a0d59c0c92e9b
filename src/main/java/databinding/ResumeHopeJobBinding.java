/*
 * Inflates the hope-job form without a parent and looks up its twenty views once, exposing them as
 * public final fields. They include custom editors, selections, menus and a picker, two recommend
 * tag views, the salary type, range and error texts, and a save control. The lookups are
 * unchecked, so a field whose id is absent stays null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.RecommendTagCustomView;
import tw.com.ixralor.utils.customView.CustomEditor;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.utils.customView.CustomSelection;
import tw.com.ixralor.utils.customView.CustomTextMenu;
import tw.com.ixralor.utils.customView.CustomTextPicker;

/** Binding of layout/resume_hope_job.xml: its root and the views ResumeHopeJobActivity reads. */
public final class ResumeHopeJobBinding {

    /**
     * Private and returned by getRoot(). The form only shows once this root is attached to a
     * window's hierarchy.
     */
    private final LinearLayout rootView;
    public final CustomHeader customHeader;
    public final CustomEditor customJobName;
    /**
     * The two fields share the RecommendTagCustomView type but come from different ids, so each
     * refers to its own view.
     */
    public final RecommendTagCustomView tagRecommendJobName;
    public final RecommendTagCustomView tagExperienceJobName;
    public final CustomTextMenu customJobType;
    public final CustomSelection customGrade;
    public final CustomSelection customPeriod;
    public final CustomTextMenu customLocation;
    public final CustomSelection customVacation;
    /**
     * The salary-related views are separate fields, so this class neither fills them nor sets
     * their visibility.
     */
    public final TextView tvSalaryTypeInterview;
    public final TextView tvSalaryTypeCompany;
    public final TextView tvSalaryType;
    public final CustomEditor customSalaryMin;
    public final TextView tvSalaryDash;
    public final CustomEditor customSalaryMax;
    public final TextView tvSalaryError;
    public final CustomSelection customWorkStartType;
    public final CustomTextPicker customWorkStartDate;
    public final CustomTextMenu customIndustry;
    /**
     * Typed as View, so only View members such as click listeners and visibility are reachable
     * without a cast.
     */
    public final View btnSave;

    /**
     * Each findViewById result is cast to the field's type at assignment, so a layout view of
     * another class throws ClassCastException here and no binding is returned.
     */
    private ResumeHopeJobBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.customHeader = rootView.findViewById(R.id.customHeader);
        this.customJobName = rootView.findViewById(R.id.customJobName);
        this.tagRecommendJobName = rootView.findViewById(R.id.tagRecommendJobName);
        this.tagExperienceJobName = rootView.findViewById(R.id.tagExperienceJobName);
        this.customJobType = rootView.findViewById(R.id.customJobType);
        this.customGrade = rootView.findViewById(R.id.customGrade);
        this.customPeriod = rootView.findViewById(R.id.customPeriod);
        this.customLocation = rootView.findViewById(R.id.customLocation);
        this.customVacation = rootView.findViewById(R.id.customVacation);
        this.tvSalaryTypeInterview = rootView.findViewById(R.id.tvSalaryTypeInterview);
        this.tvSalaryTypeCompany = rootView.findViewById(R.id.tvSalaryTypeCompany);
        this.tvSalaryType = rootView.findViewById(R.id.tvSalaryType);
        this.customSalaryMin = rootView.findViewById(R.id.customSalaryMin);
        this.tvSalaryDash = rootView.findViewById(R.id.tvSalaryDash);
        this.customSalaryMax = rootView.findViewById(R.id.customSalaryMax);
        this.tvSalaryError = rootView.findViewById(R.id.tvSalaryError);
        this.customWorkStartType = rootView.findViewById(R.id.customWorkStartType);
        this.customWorkStartDate = rootView.findViewById(R.id.customWorkStartDate);
        this.customIndustry = rootView.findViewById(R.id.customIndustry);
        this.btnSave = rootView.findViewById(R.id.btnSave);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means no LayoutParams are built from a parent for the root. The cast requires
     * a LinearLayout root.
     */
    public static ResumeHopeJobBinding inflate(LayoutInflater inflater) {
        return new ResumeHopeJobBinding((LinearLayout) inflater.inflate(R.layout.resume_hope_job, null, false));
    }
}
