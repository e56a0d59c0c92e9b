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
import l2.r.b.d;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.view.job.JobFilterActivity;

/**
 * Click listener for the job filter screen. Kind 0 handles a tap on the root, 1 closes, 2 resets
 * and 3 applies. Any other kind throws.
 */
public final class JobFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object filterActivity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Both salary fields drop focus before the keyboard hides, so neither field keeps
                // the cursor.
                Timber.d("hello root scroll", new Object[0]);
                ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.minSalaryText)).clearFocus();
                ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.maxSalaryText)).clearFocus();
                ((JobFilterActivity)this.filterActivity).hideKeyboard();
                return;

            case 1:
                Activity activity = (JobFilterActivity)this.filterActivity;
                JobFilterActivity.getResultCode();
                // Closing without applying returns result code 400 with no data. The apply path
                // returns 200 with extras, so the caller can tell the two apart by code.
                activity.setResult(400);
                DialogHelper.finishRightOut((JobFilterActivity)this.filterActivity);
                return;

            // Reset empties both salary fields, then clears each option group except its default
            // choice. Every group is looked up and cleared the same way, so an added group needs
            // its own block here to be covered by reset.
            case 2:
                ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.minSalaryText)).setText("");
                ((EditText)((JobFilterActivity)this.filterActivity)
                        .findCachedViewById(ViewIds.maxSalaryText)).setText("");
                
                JobFilterActivity jobFilterActivity2 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobNatureFlexboxLayout = (FlexboxLayout)jobFilterActivity2
                        .findCachedViewById(ViewIds.jobNatureFlexboxLayout);
                d.a((Object)jobNatureFlexboxLayout, "jobNatureFlexboxLayout");
                JobFilterActivity.clearChildSelectExceptDefault$default(jobFilterActivity2,
                        jobNatureFlexboxLayout, null, 1);

                JobFilterActivity jobFilterActivity3 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobWorkPeriodFlexboxLayout = (FlexboxLayout)jobFilterActivity3
                        .findCachedViewById(ViewIds.jobWorkPeriodFlexboxLayout);
                d.a((Object)jobWorkPeriodFlexboxLayout, "jobWorkPeriodFlexboxLayout");
                JobFilterActivity.clearChildSelectExceptDefault$default(jobFilterActivity3,
                        jobWorkPeriodFlexboxLayout, null, 1);
                
                JobFilterActivity jobFilterActivity4 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobVacationFlexboxLayout = (FlexboxLayout)jobFilterActivity4
                        .findCachedViewById(ViewIds.jobVacationFlexboxLayout);
                d.a((Object)jobVacationFlexboxLayout, "jobVacationFlexboxLayout");
                JobFilterActivity.clearChildSelectExceptDefault$default(jobFilterActivity4,
                        jobVacationFlexboxLayout, null, 1);
                
                JobFilterActivity jobFilterActivity5 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobSalaryFlexboxLayout = (FlexboxLayout)jobFilterActivity5
                        .findCachedViewById(ViewIds.jobSalaryFlexboxLayout);
                d.a((Object)jobSalaryFlexboxLayout, "jobSalaryFlexboxLayout");
                JobFilterActivity.clearChildSelectExceptDefault$default(jobFilterActivity5,
                        jobSalaryFlexboxLayout, null, 1);
                
                JobFilterActivity jobFilterActivity6 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobUpdateFlexboxLayout = (FlexboxLayout)jobFilterActivity6
                        .findCachedViewById(ViewIds.jobUpdateFlexboxLayout);
                d.a((Object)jobUpdateFlexboxLayout, "jobUpdateFlexboxLayout");
                JobFilterActivity.clearChildSelectExceptDefault$default(jobFilterActivity6,
                        jobUpdateFlexboxLayout, null, 1);

                JobFilterActivity jobFilterActivity7 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout jobFeatureFlexboxLayout = (FlexboxLayout)jobFilterActivity7
                        .findCachedViewById(ViewIds.jobFeatureFlexboxLayout);
                d.a((Object)jobFeatureFlexboxLayout, "jobFeatureFlexboxLayout");
                JobFilterActivity.clearChildSelectExceptDefault$default(jobFilterActivity7,
                        jobFeatureFlexboxLayout, null, 1);
                
                JobFilterActivity jobFilterActivity8 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout identityFlexboxLayout = (FlexboxLayout)jobFilterActivity8
                        .findCachedViewById(ViewIds.identityFlexboxLayout);
                d.a((Object)identityFlexboxLayout, "identityFlexboxLayout");
                JobFilterActivity.clearChildSelectExceptDefault$default(jobFilterActivity8,
                        identityFlexboxLayout, null, 1);
                
                JobFilterActivity jobFilterActivity9 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout educationFlexboxLayout = (FlexboxLayout)jobFilterActivity9
                        .findCachedViewById(ViewIds.educationFlexboxLayout);
                d.a((Object)educationFlexboxLayout, "educationFlexboxLayout");
                JobFilterActivity.clearChildSelectExceptDefault$default(jobFilterActivity9,
                        educationFlexboxLayout, null, 1);
                
                JobFilterActivity jobFilterActivity10 = (JobFilterActivity)this.filterActivity;
                FlexboxLayout workExpFlexboxLayout = (FlexboxLayout)jobFilterActivity10
                        .findCachedViewById(ViewIds.workExpFlexboxLayout);
                d.a((Object)workExpFlexboxLayout, "workExpFlexboxLayout");
                JobFilterActivity.clearChildSelectExceptDefault$default(jobFilterActivity10,
                        workExpFlexboxLayout, null, 1);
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

                // The bounds are compared only when both fields hold text, and both must then
                // parse as int. For example, min 50000 with max 30000 shows the toast and leaves
                // the screen open. With either field empty the check is skipped and that bound is
                // sent as an empty string.
                if (!minSalary.equals("") && !maxSalary.equals("")
                        && Integer.parseInt(minSalary) > Integer.parseInt(maxSalary)) {
                    JobFilterActivity jobFilterActivity = (JobFilterActivity)this.filterActivity;
                    jobFilterActivity.toast.showBlueToast(jobFilterActivity, "薪資上限不得低於薪資下限");
                } else {
                    JobFilterViewModel viewModel =
                            ((JobFilterActivity)this.filterActivity).getViewModel();
                    if (viewModel == null) {
                        throw null;
                    }

                    if (maxSalary == null) {
                        d.a("maxSalary");
                        throw null;
                    }

                    // Every field starts null, and the setters below fill only the ones this
                    // screen controls.
                    FindJobVacanciesData searchCondition = new FindJobVacanciesData(null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, 2097151, null);
                    // A missing menu ends the apply step in an exception, after the salary check
                    // has already passed.
                    CheckAppMenu checkAppMenu = (CheckAppMenu)viewModel.checkAppMenu
                            .a();
                    if (checkAppMenu == null) {
                        d.a();
                        throw null;
                    }
                    // Each setter takes the selection string of one menu group from the view
                    // model. Which setter receives which group is decided by these lines, so keep
                    // each pair together when editing.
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
                    // The typed bounds go in as raw text. An empty field is therefore sent as ""
                    // rather than null.
                    searchCondition.setAk_min(minSalary);
                    searchCondition.setAk_max(maxSalary);

                    ArrayList<Data> identity = checkAppMenu.getIdentity();
                    // The two absent cases differ: a missing identity list is sent as null, while
                    // a missing work-experience list is sent as "".
                    searchCondition.setAh(identity != null ? viewModel.getSelectString(identity) : null);
                    String workExpSelection = "";
                    if (checkAppMenu.getWorkExp() != null) {
                        ArrayList<Data> workExp = checkAppMenu.getWorkExp();
                        if (workExp == null) {
                            d.a();
                            throw null;
                        }
                        workExpSelection = viewModel.getSelectString(workExp);
                    }
                    searchCondition.setAf(workExpSelection);

                    Intent intent = new Intent();
                    // selectCount holds the view model's filter count read at the moment of
                    // applying. The full condition travels beside it under "searchCondition".
                    intent.putExtra("selectCount",
                            ((JobFilterActivity)this.filterActivity)
                                    .getViewModel().filterCount.getValue());
                    intent.putExtra("searchCondition", searchCondition);
                    ((JobFilterActivity)this.filterActivity).setResult(200, intent);
                    // Finishing comes after setResult so the caller receives the code and the
                    // extras.
                    DialogHelper.finishRightOut((JobFilterActivity)this.filterActivity);
                }
                return;

            default:
                throw null;
        }
    }

    public JobFilterClickListener(int i, Object obj) {
        this.kind = i;
        this.filterActivity = obj;
    }
}
