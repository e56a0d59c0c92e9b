/*
 * Inflates the job filter layout with no parent. The constructor looks up, once, its header icons,
 * scroll wrapper, thirteen CustomSelection groups, three CustomCheckbox toggles, the salary range
 * row with its min and max fields, two CustomTextMenu entries, and the clear and confirm buttons.
 * All of them are public final fields next to a public root, so code holding the binding reads
 * each filter widget straight from it. inflate() is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomCheckbox;
import tw.com.ixralor.utils.customView.CustomSelection;
import tw.com.ixralor.utils.customView.CustomTextMenu;

/** Binding of layout/job_filter_new.xml: its root and the views JobFilterNewActivity and its listeners read. */
public final class JobFilterNewBinding {
    /**
     * Public, and also returned by getRoot(); both refer to the same LinearLayout.
     */
    public final LinearLayout root;
    public final View ivHeaderBack;
    public final View ivJobFilterCancelIcon;
    public final NestedScrollView nsWrapper;
    /**
     * hiddenDispatch, a plain View, and hiddenDispatchToggle, a CustomCheckbox, are looked up by
     * different ids, so changing one in the layout does not affect the other.
     */
    public final View hiddenDispatch;
    /**
     * jobTypes and jobType are distinct ids and fields; mixing them up binds the wrong selection
     * group.
     */
    public final CustomSelection jobTypes;
    public final CustomSelection jobType;
    public final CustomSelection workPeriod;
    public final CustomSelection jobInterval;
    public final CustomSelection jobScheduling;
    public final CustomSelection workVacations;
    public final CustomSelection salary;
    public final CustomSelection jobPaymentMethod;
    public final CustomSelection updatedDate;
    public final CustomSelection companyFeatures;
    public final CustomSelection jobFeature;
    public final CustomSelection education;
    public final CustomSelection identity;
    public final CustomCheckbox hiddenDispatchToggle;
    public final CustomCheckbox workAfterYear;
    public final CustomCheckbox staffUniform;
    /**
     * The salary range row, its label and the two EditTexts are separate lookups; the EditTexts
     * hold raw text, and any parsing or ordering of min and max happens outside this binding.
     */
    public final View salaryRangeLayout;
    public final TextView salaryRangeText;
    public final EditText clJobFilterJobSalaryRangeMin;
    public final EditText clJobFilterJobSalaryRangeMax;
    public final CustomTextMenu jobFunction;
    public final CustomTextMenu jobMrt;
    public final TextView clearBtn;
    public final TextView confirmAll;

    private JobFilterNewBinding(LinearLayout root) {
        this.root = root;
        // Every assignment casts the found view to the field's declared type, so the layout must
        // declare CustomSelection, CustomCheckbox or CustomTextMenu under the matching ids or
        // construction throws ClassCastException; an absent id leaves its field null.
        this.ivHeaderBack = root.findViewById(R.id.ivHeaderBack);
        this.ivJobFilterCancelIcon = root.findViewById(R.id.ivJobFilterCancelIcon);
        this.nsWrapper = root.findViewById(R.id.nsWrapper);
        this.hiddenDispatch = root.findViewById(R.id.hiddenDispatch);
        this.jobTypes = root.findViewById(R.id.jobTypes);
        this.jobType = root.findViewById(R.id.jobType);
        this.workPeriod = root.findViewById(R.id.workPeriod);
        this.jobInterval = root.findViewById(R.id.jobInterval);
        this.jobScheduling = root.findViewById(R.id.jobScheduling);
        this.workVacations = root.findViewById(R.id.workVacations);
        this.salary = root.findViewById(R.id.salary);
        this.jobPaymentMethod = root.findViewById(R.id.jobPaymentMethod);
        this.updatedDate = root.findViewById(R.id.updatedDate);
        this.companyFeatures = root.findViewById(R.id.companyFeatures);
        this.jobFeature = root.findViewById(R.id.jobFeature);
        this.education = root.findViewById(R.id.education);
        this.identity = root.findViewById(R.id.identity);
        this.hiddenDispatchToggle = root.findViewById(R.id.hiddenDispatchToggle);
        this.workAfterYear = root.findViewById(R.id.workAfterYear);
        this.staffUniform = root.findViewById(R.id.staffUniform);
        this.salaryRangeLayout = root.findViewById(R.id.salaryRangeLayout);
        this.salaryRangeText = root.findViewById(R.id.salaryRangeText);
        this.clJobFilterJobSalaryRangeMin = root.findViewById(R.id.clJobFilterJobSalaryRangeMin);
        this.clJobFilterJobSalaryRangeMax = root.findViewById(R.id.clJobFilterJobSalaryRangeMax);
        this.jobFunction = root.findViewById(R.id.jobFunction);
        this.jobMrt = root.findViewById(R.id.jobMrt);
        this.clearBtn = root.findViewById(R.id.clearBtn);
        this.confirmAll = root.findViewById(R.id.confirmAll);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static JobFilterNewBinding inflate(LayoutInflater inflater) {
        // The layout root must be a LinearLayout, or the cast throws ClassCastException.
        return new JobFilterNewBinding((LinearLayout) inflater.inflate(R.layout.job_filter_new, null, false));
    }
}
