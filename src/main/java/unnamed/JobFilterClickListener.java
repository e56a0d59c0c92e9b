/*
 * Click listener for the job filter screen, with four actions chosen by kind. Kind 0 removes focus
 * from both salary fields and hides the keyboard. Kind 1 sets result code 400 and closes the
 * screen through DialogHelper.finishRightOut. Kind 2 empties the salary fields and clears the
 * selection in nine FlexboxLayout option groups. Kind 3 checks the salary range and, if the check
 * passes, builds a FindJobVacanciesData from the view model's selections and returns it with
 * result code 200.
 */
package unnamed;

import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import app.ids.ViewIds;
import app.job.search.JobFilterViewModel;
import app.ui.permission.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.view.job.JobFilterActivity;

public final class JobFilterClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick; a value outside 0 to 3 makes onClick throw
     * NullPointerException.
     */
    public final int kind;
    /**
     * Held as Object and cast to JobFilterActivity at every use.
     */
    public final Object filterActivity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Both salary inputs give up focus before hideKeyboard runs, so neither EditText keeps
            // a cursor once the keyboard is gone.
            case 0:
                // Timber.d with an empty argument array logs the message unformatted.
                Timber.d("hello root scroll", new Object[0]);
                ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.minSalaryText)).clearFocus();
                ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.maxSalaryText)).clearFocus();
                ((JobFilterActivity)this.filterActivity).hideKeyboard();
                return;

            case 1:
                Activity activity = (JobFilterActivity)this.filterActivity;
                JobFilterActivity.Companion.getResultCode();
                // Result code 400 is set with no data Intent, unlike kind 3, which returns 200
                // together with the search condition.
                activity.setResult(400);
                // setResult has to come before the activity finishes, or the caller does not
                // receive the code.
                DialogHelper.finishRightOut((JobFilterActivity)this.filterActivity);
                return;

            // Clearing touches only the views. The salary texts become empty strings, and each
            // group is passed to clearChildSelectExcept with null as its second argument.
            case 2:
                ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.minSalaryText)).setText("");
                ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.maxSalaryText)).setText("");
                
                JobFilterActivity jobFilterActivity2 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobNatureFlexboxLayout = (FlexboxLayout)jobFilterActivity2
                        .findCachedViewById(ViewIds.jobNatureFlexboxLayout);
                // Before each clear, the check throws if findCachedViewById returned null, and
                // names the missing layout in its message.
                Intrinsics.checkNotNullExpressionValue(jobNatureFlexboxLayout, "jobNatureFlexboxLayout");
                jobFilterActivity2.clearChildSelectExcept(
                        jobNatureFlexboxLayout, null);

                JobFilterActivity jobFilterActivity3 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobWorkPeriodFlexboxLayout = (FlexboxLayout)jobFilterActivity3
                        .findCachedViewById(ViewIds.jobWorkPeriodFlexboxLayout);
                Intrinsics.checkNotNullExpressionValue(jobWorkPeriodFlexboxLayout, "jobWorkPeriodFlexboxLayout");
                jobFilterActivity3.clearChildSelectExcept(
                        jobWorkPeriodFlexboxLayout, null);
                
                JobFilterActivity jobFilterActivity4 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobVacationFlexboxLayout = (FlexboxLayout)jobFilterActivity4
                        .findCachedViewById(ViewIds.jobVacationFlexboxLayout);
                Intrinsics.checkNotNullExpressionValue(jobVacationFlexboxLayout, "jobVacationFlexboxLayout");
                jobFilterActivity4.clearChildSelectExcept(
                        jobVacationFlexboxLayout, null);
                
                JobFilterActivity jobFilterActivity5 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobSalaryFlexboxLayout = (FlexboxLayout)jobFilterActivity5
                        .findCachedViewById(ViewIds.jobSalaryFlexboxLayout);
                Intrinsics.checkNotNullExpressionValue(jobSalaryFlexboxLayout, "jobSalaryFlexboxLayout");
                jobFilterActivity5.clearChildSelectExcept(
                        jobSalaryFlexboxLayout, null);
                
                JobFilterActivity jobFilterActivity6 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobUpdateFlexboxLayout = (FlexboxLayout)jobFilterActivity6
                        .findCachedViewById(ViewIds.jobUpdateFlexboxLayout);
                Intrinsics.checkNotNullExpressionValue(jobUpdateFlexboxLayout, "jobUpdateFlexboxLayout");
                jobFilterActivity6.clearChildSelectExcept(
                        jobUpdateFlexboxLayout, null);

                JobFilterActivity jobFilterActivity7 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobFeatureFlexboxLayout = (FlexboxLayout)jobFilterActivity7
                        .findCachedViewById(ViewIds.jobFeatureFlexboxLayout);
                Intrinsics.checkNotNullExpressionValue(jobFeatureFlexboxLayout, "jobFeatureFlexboxLayout");
                jobFilterActivity7.clearChildSelectExcept(
                        jobFeatureFlexboxLayout, null);
                
                JobFilterActivity jobFilterActivity8 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout identityFlexboxLayout = (FlexboxLayout)jobFilterActivity8
                        .findCachedViewById(ViewIds.identityFlexboxLayout);
                Intrinsics.checkNotNullExpressionValue(identityFlexboxLayout, "identityFlexboxLayout");
                jobFilterActivity8.clearChildSelectExcept(
                        identityFlexboxLayout, null);
                
                JobFilterActivity jobFilterActivity9 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout educationFlexboxLayout = (FlexboxLayout)jobFilterActivity9
                        .findCachedViewById(ViewIds.educationFlexboxLayout);
                Intrinsics.checkNotNullExpressionValue(educationFlexboxLayout, "educationFlexboxLayout");
                jobFilterActivity9.clearChildSelectExcept(
                        educationFlexboxLayout, null);
                
                JobFilterActivity jobFilterActivity10 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout workExpFlexboxLayout = (FlexboxLayout)jobFilterActivity10
                        .findCachedViewById(ViewIds.workExpFlexboxLayout);
                Intrinsics.checkNotNullExpressionValue(workExpFlexboxLayout, "workExpFlexboxLayout");
                jobFilterActivity10.clearChildSelectExcept(
                        workExpFlexboxLayout, null);
                return;

            case 3:
                // check the salary range, then hand the chosen filters back as the search condition
                Editable minSalaryText = ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.minSalaryText)).getText();
                String minSalary = minSalaryText != null ?
                        minSalaryText.toString() : "";

                Editable maxSalaryText = ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.maxSalaryText)).getText();
                String maxSalary = maxSalaryText != null ?
                        maxSalaryText.toString() : "";

                // The bounds are compared only when both are non-empty. For example, min "50000"
                // and max "30000" gives 50000 > 30000, so the toast appears and the screen stays
                // open. Min "30000" with max "" skips the comparison and is accepted.
                // Integer.parseInt throws NumberFormatException for text that is not a base-10
                // int.
                if (!minSalary.equals("") && !maxSalary.equals("")
                        && Integer.parseInt(minSalary) > Integer.parseInt(maxSalary)) {
                    JobFilterActivity jobFilterActivity = (JobFilterActivity)this.filterActivity;
                    // Shows a fixed blue toast through the activity's toast helper and returns
                    // without setting a result or closing.
                    jobFilterActivity.toast.showBlueToast(jobFilterActivity, "薪資上限不得低於薪資下限");
                } else {
                    JobFilterViewModel viewModel =
                            ((JobFilterActivity)this.filterActivity).getViewModel();
                    // A null view model makes throw null raise NullPointerException.
                    if (viewModel == null) {
                        throw null;
                    }

                    if (maxSalary == null) {
                        Intrinsics.checkNotNullParameter(maxSalary, "maxSalary");
                        throw null;
                    }

                    // A new condition object is filled on every apply, so nothing carries over
                    // from an earlier apply.
                    FindJobVacanciesData searchCondition = new FindJobVacanciesData();
                    // checkAppMenu is read once; if it holds no value, throwNpe raises
                    // NullPointerException, so the menu must be loaded before applying works.
                    CheckAppMenu checkAppMenu = (CheckAppMenu)viewModel.checkAppMenu
                            .getValue();
                    if (checkAppMenu == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Each option group is turned into text by getSelectString and stored through
                    // its setter: grade into Ai, work period into An, vacation into Ap, job update
                    // into Al, education into Ag, job feature into As, salary into Ak.
                    searchCondition.setAi(
                            viewModel.getSelectString(checkAppMenu.getGrade()));
                    searchCondition.setAn(
                            viewModel.getSelectString(checkAppMenu.getWorkPeriod()));
                    searchCondition.setAp(
                            viewModel.getSelectString(checkAppMenu.getVacation()));
                    searchCondition.setAl(
                            viewModel.getSelectString(checkAppMenu.getJobUpdate()));
                    searchCondition.setAg(
                            viewModel.getSelectString(checkAppMenu.getEducation()));
                    searchCondition.setAs(
                            viewModel.getSelectString(checkAppMenu.getJobFeature()));
                    searchCondition.setAk(
                            viewModel.getSelectString(checkAppMenu.getSalary()));
                    // The typed bounds go in as raw text, which may be empty, alongside the Ak
                    // selection.
                    searchCondition.setAk_min(minSalary);
                    searchCondition.setAk_max(maxSalary);

                    ArrayList<Data> identity = checkAppMenu.getIdentity();
                    // Identity and work experience are optional in the menu. A missing identity
                    // list stores null in Ah, while a missing work-experience list stores an empty
                    // string in Af.
                    searchCondition.setAh(identity != null ? viewModel.getSelectString(identity) : null);
                    String workExpSelection = "";
                    if (checkAppMenu.getWorkExp() != null) {
                        ArrayList<Data> workExp = checkAppMenu.getWorkExp();
                        if (workExp == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        workExpSelection = viewModel.getSelectString(workExp);
                    }
                    searchCondition.setAf(workExpSelection);

                    Intent intent = new Intent();
                    // selectCount carries the view model's current filterCount value.
                    intent.putExtra("selectCount",
                            ((JobFilterActivity)this.filterActivity)
                                    .getViewModel().filterCount.getValue());
                    // FindJobVacanciesData has to match a putExtra overload, so it travels as a
                    // Serializable or Parcelable extra.
                    intent.putExtra("searchCondition", searchCondition);
                    ((JobFilterActivity)this.filterActivity).setResult(200, intent);
                    // The result is set before finishRightOut so the caller receives both extras
                    // with code 200.
                    DialogHelper.finishRightOut((JobFilterActivity)this.filterActivity);
                }
                return;

            default:
                // Any other kind throws NullPointerException on click.
                throw null;
        }
    }

    public JobFilterClickListener(int i, Object obj) {
        this.kind = i;
        this.filterActivity = obj;
    }
}
