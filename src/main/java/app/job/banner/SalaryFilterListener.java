/*
 * Kotlin one-argument callback that reacts to one salary chip being selected or deselected.
 */
package app.job.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;

import com.google.android.flexbox.FlexboxLayout;


import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.Data;

public final class SalaryFilterListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    /**
     * Kotlin's holder for a captured variable; element is read when invoke runs, so it is whatever
     * chip view the ref holds at that moment.
     */
    public final Ref.ObjectRef salaryRef;
    public final Data salaryData;
    public final JobFilterMenuBinder host;
    public final CheckAppMenu menu;


    public SalaryFilterListener(Ref.ObjectRef salaryRef, Data salaryData, JobFilterMenuBinder host, CheckAppMenu menu) {
        // The 1 is the Lambda's arity, matching Function1.
        super(1);
        this.salaryRef = salaryRef;
        this.salaryData = salaryData;
        this.host = host;
        this.menu = menu;
    }

    @Override
    public Unit invoke(Boolean o) {
        // Unboxing the argument means a null flag throws NullPointerException.
        boolean isSelected = (Boolean) o;
        // Every child of the salary flexbox except this chip's view is passed to
        // clearChildSelectExcept before this chip's own flag is recorded.
        host.activity.clearChildSelectExcept(
                (FlexboxLayout) host.activity.findCachedViewById(ViewIds.jobSalaryFlexboxLayout),
                (View) this.salaryRef.element
        );

        this.salaryData.setSelected(isSelected);
        // "99" has no salary range to enter
        if (!this.salaryData.getValue().equals("99") && this.salaryData.isSelected()) {
            final TextView salaryRangeText = (TextView) host.activity.findCachedViewById(ViewIds.salaryRangeText);
            Intrinsics.checkNotNullExpressionValue(salaryRangeText, "salaryRangeText");
            salaryRangeText.setText(this.salaryData.getText());
            final ConstraintLayout salaryLayout = (ConstraintLayout) host.activity.findCachedViewById(ViewIds.salaryLayout);
            Intrinsics.checkNotNullExpressionValue(salaryLayout, "salaryLayout");
            salaryLayout.setVisibility(View.VISIBLE);
            // The saved minimum fills the field once and is then emptied in the menu. For example,
            // a saved minimum of 30000 is shown on the first selection, and later selections leave
            // the field as the user last typed it.
            if (menu.getMinSalary() != null && menu.getMinSalary().length() != 0) {
                ((EditText) host.activity.findCachedViewById(ViewIds.minSalaryText)).setText(
                        menu.getMinSalary().toString()
                );
                menu.setMinSalary("");
            }

            // The maximum follows the same fill-once rule as the minimum.
            if (menu.getMaxSalary() != null && menu.getMaxSalary().length() != 0) {
                ((EditText) host.activity.findCachedViewById(ViewIds.maxSalaryText)).setText(
                        menu.getMaxSalary().toString()
                );
                menu.setMaxSalary("");
            }
        } else {
            final ConstraintLayout salaryLayout = (ConstraintLayout) host.activity.findCachedViewById(ViewIds.salaryLayout);
            Intrinsics.checkNotNullExpressionValue(salaryLayout, "salaryLayout");
            salaryLayout.setVisibility(View.GONE);
            // Hiding the range also hides the keyboard, which may still be open from the salary
            // fields.
            host.activity.hideKeyboard();
        }

        return Unit.INSTANCE;
    }
}
