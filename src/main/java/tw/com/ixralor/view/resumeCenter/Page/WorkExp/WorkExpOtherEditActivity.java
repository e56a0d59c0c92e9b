/*
 * Edits one section of an optional work-experience record. The section is chosen by whether the
 * api name contains "2-a" (company layout), "2-c" (job pay layout) or "2-d" (job content layout).
 * onCreate reads the launch extras, shows only that section, asks the lazily created view model to
 * load it, wires click and input listeners, and observes the view model's list, error, loading,
 * empty, item and save-result streams. Dialog choices are written to static fields of
 * ResumeConditionState, which other code can also read. A back key press goes through
 * handleBackPress, which either leaves at once through exitClearingState or shows a confirmation
 * dialog whose confirm does the same.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import bi.BackConfirmDialog;
import bi.BackConfirmListener;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import common.BaseActivity;
import common.ListObserver;
import common.ErrorObserver;
import common.LoadingObserver;
import common.ItemObserver;
import common.ResultObserver;
import common.EmptyObserver;
import common.JobContentFocusListener;
import common.JobPaySwitchListener;
import common.BackClickListener;
import common.ManagementClickListener;
import common.CompanyPeopleClickListener;
import common.SaveClickListener;
import common.SampleClickListener;

import tw.com.ixralor.model.data.requestParameter.WorkExpEditOtherData;
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse;
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData;

import viewmodel.WorkExpOtherEditViewModel;

import input.SalaryInputBinder;
import be.ResumeConditionState;

import androidx.lifecycle.ViewModelProvider;

import factory.ViewModelFactory;

public final class WorkExpOtherEditActivity extends BaseActivity {
    public static final int defaultCode = 0;
    public HashMap viewCache;
    public String action;
    public String apiName;
    public String resumeId;
    public String jobTypeValue;
    /**
     * jobType and jobPayValue are set only by setJobTypeFromString.
     */
    public String jobType;
    public String jobPayValue;
    public String selectedId;
    /**
     * Creation is put off until the first getViewModel call in onCreate, when the activity is
     * attached and its view model store can be used.
     */
    public final Lazy<WorkExpOtherEditViewModel> viewModel$delegate;
    public final ArrayList<RadioGroupData> managementList;
    public final ArrayList<RadioGroupData> companyPeopleList;
    public HashMap<String, String> pendingSelections;

    public WorkExpOtherEditActivity() {
        super();
        // Looks the view model up in the activity's store and creates it on first use.
        final class ViewModelInitializer extends Lambda<WorkExpOtherEditViewModel> implements Function0<WorkExpOtherEditViewModel> {
            @Override
            public WorkExpOtherEditViewModel invoke() {
                ComponentActivity activity = WorkExpOtherEditActivity.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                // One WorkExpOtherEditViewModel per activity store, made through the factory the first time.
                WorkExpOtherEditViewModel viewModel = new ViewModelProvider(activity, factory).get(WorkExpOtherEditViewModel.class);
                return (WorkExpOtherEditViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        this.action = "";
        this.apiName = "";
        this.resumeId = "";
        this.jobTypeValue = "";
        this.jobType = "";
        this.jobPayValue = "";
        this.selectedId = "";
        this.managementList = new ArrayList<RadioGroupData>();
        this.companyPeopleList = new ArrayList<RadioGroupData>();
        this.pendingSelections = new HashMap<String, String>();
    }

    /**
     * Returns the single view model instance; the first call creates it through the provider.
     */
    public final WorkExpOtherEditViewModel getViewModel() {
        Object object = this.viewModel$delegate.getValue();

        return (WorkExpOtherEditViewModel)object;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(tw.com.ixralor.R.layout.activity_work_exp_other_edit);
        ActivityInjector.inject(this);
        Intent intent = this.getIntent();
        if(intent != null) {
            String actionStringExtra = intent.getStringExtra("action");
            // A missing extra becomes "", which the check below treats as absent.
            this.action = actionStringExtra == null ? "" : actionStringExtra;
            String apiNameStringExtra = intent.getStringExtra("apiName");
            this.apiName = apiNameStringExtra == null ? "" : apiNameStringExtra;
            String resumeIDStringExtra = intent.getStringExtra("resumeID");
            this.resumeId = resumeIDStringExtra == null ? "" : resumeIDStringExtra;
            String jobTypeValueStringExtra = intent.getStringExtra("jobTypeValue");
            this.jobTypeValue = jobTypeValueStringExtra == null ? "" : jobTypeValueStringExtra;
        }

        // A section is loaded and shown only when action, apiName and resumeId are all non-empty.
        // The click listeners, observers and pay watcher below are set up either way.
        if(!Intrinsics.areEqual(this.action, "") && !Intrinsics.areEqual(this.apiName, "") && !Intrinsics.areEqual(this.resumeId, "")) {
            // The request carries action, apiName and resumeId, and its other three fields are
            // sent as empty strings.
            WorkExpEditOtherData param = new WorkExpEditOtherData("", "", this.action, this.apiName, this.resumeId, "");
            String apiName = this.apiName;
            // The api name tells which section of the record is being edited.
            if(StringsKt.contains(apiName, "2-a", false)) {
                // Every branch loads the same request; only the layout and label that appear
                // differ. The checks run in order, so a name containing several keys takes the
                // first match.
                this.getViewModel().load(param);
                ((ConstraintLayout)this.findViewCached(tw.com.ixralor.R.id.otherEditCompanyLayout)).setVisibility(View.VISIBLE);
                ((TextView)this.findViewCached(tw.com.ixralor.R.id.workOtherLabel)).setText("您的公司規模與管理責任");
            }
            else if(StringsKt.contains(this.apiName, "2-c", false)) {
                this.getViewModel().load(param);
                ((ConstraintLayout)this.findViewCached(tw.com.ixralor.R.id.editWorkOtherJobPayLayout)).setVisibility(View.VISIBLE);
                ((TextView)this.findViewCached(tw.com.ixralor.R.id.workOtherLabel)).setText("您的任職薪資");
                // Each pay field is passed to SalaryInputBinder.bind together with its underline
                // view and this activity.
                EditText sumJobPayText = (EditText)this.findViewCached(tw.com.ixralor.R.id.inputSumJobPay);
                View sumJobPayLine = this.findViewCached(tw.com.ixralor.R.id.sumJobPayLine);
                SalaryInputBinder.bind(sumJobPayText, sumJobPayLine, this);
                EditText yearSumJobPayText = (EditText)this.findViewCached(tw.com.ixralor.R.id.inputYearSumJobPay);
                View yearJobPayLine = this.findViewCached(tw.com.ixralor.R.id.yearSumJobPayLine);
                SalaryInputBinder.bind(yearSumJobPayText, yearJobPayLine, this);
                ((Switch)this.findViewCached(tw.com.ixralor.R.id.showJobPaySwitch)).setOnCheckedChangeListener(new JobPaySwitchListener(this));
            }
            else if(StringsKt.contains(this.apiName, "2-d", false)) {
                // The sample-content link appears only when a job type value came in with the
                // intent.
                this.getViewModel().load(param);
                ((ConstraintLayout)this.findViewCached(tw.com.ixralor.R.id.jobOtherContentLayouts)).setVisibility(View.VISIBLE);
                ((TextView)this.findViewCached(tw.com.ixralor.R.id.workOtherLabel)).setText("您的工作內容");
                ((TextView)this.findViewCached(tw.com.ixralor.R.id.useJobContentSample)).setVisibility(Intrinsics.areEqual(this.jobTypeValue, "") ? View.GONE : View.VISIBLE);
                ((EditText)this.findViewCached(tw.com.ixralor.R.id.inputJobContent)).setOnFocusChangeListener(new JobContentFocusListener(this));
            }
        }

        ((ImageButton)this.findViewCached(tw.com.ixralor.R.id.addOtherWorkEditBack)).setOnClickListener(new BackClickListener(this));
        ((ConstraintLayout)this.findViewCached(tw.com.ixralor.R.id.managementLayout)).setOnClickListener(new ManagementClickListener(this));
        ((ConstraintLayout)this.findViewCached(tw.com.ixralor.R.id.companyPeopleLayout)).setOnClickListener(new CompanyPeopleClickListener(this));
        ((Button)this.findViewCached(tw.com.ixralor.R.id.saveOtherBtn)).setOnClickListener(new SaveClickListener(this));
        ((TextView)this.findViewCached(tw.com.ixralor.R.id.useJobContentSample)).setOnClickListener(new SampleClickListener(this));
        // Observers attach after the load request. Every observer except the empty-state one is
        // built with this activity.
        WorkExpOtherEditViewModel viewModel = this.getViewModel();
        viewModel.getListData().observe(this, new ListObserver(this));
        viewModel.getErrorMessage().observe(this, new ErrorObserver(this));
        viewModel.getLoading().observe(this, new LoadingObserver(this));
        viewModel.getEmptyState().observe(this, EmptyObserver.INSTANCE);
        viewModel.getItemData().observe(this, new ItemObserver(this));
        viewModel.getSaveResult().observe(this, new ResultObserver(this));
        ((EditText)this.findViewCached(tw.com.ixralor.R.id.inputSumJobPay)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if(s != null) {
                    // Setting "0" for an emptied field fires this callback again with "0". That
                    // call takes this first branch and sends "0", and then the else branch sends
                    // "0" once more. For example, deleting "500" sends "0" twice and does not
                    // loop.
                    if(!Intrinsics.areEqual(String.valueOf(s), "")) {
                        WorkExpOtherEditActivity activity = WorkExpOtherEditActivity.this;
                        int code = WorkExpOtherEditActivity.defaultCode;
                        activity.getViewModel().updateSumJobPay(String.valueOf(s));
                    }
                    else {
                        // An emptied field falls back to zero.
                        ((EditText)WorkExpOtherEditActivity.this.findViewCached(tw.com.ixralor.R.id.inputSumJobPay)).setText("0");
                        WorkExpOtherEditActivity.this.getViewModel().updateSumJobPay("0");
                    }
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
    }

    /**
     * Shows or hides the management label and its layout together, using a View visibility
     * constant such as View.GONE.
     */
    public static final void setManagementVisibility(final WorkExpOtherEditActivity activity, final int visibility) {
        ((TextView)activity.findViewCached(tw.com.ixralor.R.id.managementLabel)).setVisibility(visibility);
        ((ConstraintLayout)activity.findViewCached(tw.com.ixralor.R.id.managementLayout)).setVisibility(visibility);
    }

    /**
     * Splits on ":" and ",". For example, "A:B,C" sets jobType "A" and jobPayValue "C", while a
     * string with no separators sets both to itself. An empty string leaves both fields unchanged.
     */
    public static final void setJobTypeFromString(final WorkExpOtherEditActivity activity, final String jobTypeStr) {
        if(!Intrinsics.areEqual(jobTypeStr, "")) {
            List jobTypeStrArray = StringsKt.split(jobTypeStr, new String[]{":", ","}, false, 0);
            activity.jobType = (String)CollectionsKt.first(jobTypeStrArray);
            activity.jobPayValue = (String)CollectionsKt.last(jobTypeStrArray);
        }
    }

    @Override
    public void onDialogSelected(final String dialogDataValue, final String dialogDataID, final String dialogDataContent) {
        TextView textView;
        // Only the content is trimmed; the value is stored and displayed as given.
        String content = StringsKt.trim(dialogDataContent).toString();
        int hashCode = dialogDataID.hashCode();
        // The switch matches String hash codes first and then checks equals, so another id with
        // the same hash still ends in return. Unknown ids change nothing.
        switch(hashCode) {
            case -1123978796: {
                if(!dialogDataID.equals("companyPeopleDialog")) {
                    return;
                }

                // Kept in ResumeConditionState's static fields, where it stays until
                // exitClearingState empties them. The text view shows the value, not the content.
                ResumeConditionState.companyPeopleValue = dialogDataValue;
                ResumeConditionState.companyPeopleContent = content;
                textView = (TextView)this.findViewCached(tw.com.ixralor.R.id.companyPeopleText);
                textView.setText(dialogDataValue);
                return;
            }
            case -230890645: {
                if(!dialogDataID.equals("managementDialog")) {
                    return;
                }

                ResumeConditionState.managementValue = dialogDataValue;
                ResumeConditionState.managementContent = content;
                textView = (TextView)this.findViewCached(tw.com.ixralor.R.id.managementText);
                textView.setText(dialogDataValue);
                return;
            }
        }
    }

    @Override
    public boolean onKeyDown(final int code, final KeyEvent event) {
        // Back is consumed here so handleBackPress decides
        // whether to leave. All other keys go to super.
        if(code == KeyEvent.KEYCODE_BACK) {
            this.handleBackPress();
            return true;
        }

        return super.onKeyDown(code, event);
    }

    public final void handleBackPress() {
        String apiName = this.apiName;
        // Stays 0 for api names matching none of the three keys, so those leave without asking.
        int showDialog = 0;
        // Leaving asks for confirmation when the section still holds input.
        if(StringsKt.contains(apiName, "2-a", false)) {
            // Asks unless both stored contents are "1". After a reset they are "", which also
            // asks.
            if(!Intrinsics.areEqual(ResumeConditionState.companyPeopleContent, "1") || !Intrinsics.areEqual(ResumeConditionState.managementContent, "1")) {
                showDialog = 1;
            }
        }
        else if(StringsKt.contains(this.apiName, "2-c", false)) {
            // In the pay section, text in either pay field asks first; only two empty fields let
            // it leave directly.
            if(Intrinsics.areEqual(((EditText)this.findViewCached(tw.com.ixralor.R.id.inputSumJobPay)).getText().toString(), "")) {
                if(!Intrinsics.areEqual(((EditText)this.findViewCached(tw.com.ixralor.R.id.inputYearSumJobPay)).getText().toString(), "")) {
                    showDialog = 1;
                }
            }
            else {
                showDialog = 1;
            }
        }
        else if(StringsKt.contains(this.apiName, "2-d", false)) {
            // In the content section, any non-empty job content asks first.
            if(!Intrinsics.areEqual(((EditText)this.findViewCached(tw.com.ixralor.R.id.inputJobContent)).getText().toString(), "")) {
                showDialog = 1;
            }
        }

        // Both exit paths return 303 and clear the shared state.
        if(showDialog != 0) {
            // On this path, exitClearingState runs only from onConfirm.
            BackConfirmListener listener = new BackConfirmListener() {
                @Override
                public void onConfirm() {
                    WorkExpOtherEditActivity.this.exitClearingState();
                }
            };
            BackConfirmDialog dialog = new BackConfirmDialog();
            dialog.listener = listener;
            // Shown through the support fragment manager under the tag "BackDialog".
            dialog.show(this.getSupportFragmentManager(), "BackDialog");
        }
        else {
            this.exitClearingState();
        }
    }

    /**
     * finish only schedules the close, so the resets after it still run within this call. Every
     * listed ResumeConditionState field becomes "", including the management and company-size
     * values written by onDialogSelected, so later readers see empty values.
     */
    private void exitClearingState() {
        // Result code 303 is set without a data intent.
        this.setResult(303);
        this.finish();
        ResumeConditionState.companyName = "";
        ResumeConditionState.companyNameId = "";
        ResumeConditionState.industryName = "";
        ResumeConditionState.industryId = "";
        ResumeConditionState.jobTitle = "";
        ResumeConditionState.jobCategoryName = "";
        ResumeConditionState.jobCategoryId = "";
        ResumeConditionState.workAreaName = "";
        ResumeConditionState.workAreaId = "";
        ResumeConditionState.startYear = "";
        ResumeConditionState.startMonth = "";
        ResumeConditionState.endYear = "";
        ResumeConditionState.endMonth = "";
        ResumeConditionState.stillEmployed = "";
        ResumeConditionState.jobContent = "";
        ResumeConditionState.jobPayType = "";
        ResumeConditionState.jobPayTypeValue = "";
        ResumeConditionState.monthlyPay = "";
        ResumeConditionState.yearlyPay = "";
        ResumeConditionState.jobPayVisible = "";
        ResumeConditionState.workTypeName = "";
        ResumeConditionState.workTypeValue = "";
        ResumeConditionState.leaveReason = "";
        ResumeConditionState.leaveReasonValue = "";
        ResumeConditionState.achievement = "";
        ResumeConditionState.skillName = "";
        ResumeConditionState.skillValue = "";
        ResumeConditionState.toolName = "";
        ResumeConditionState.toolValue = "";
        ResumeConditionState.departmentName = "";
        ResumeConditionState.subordinateCount = "";
        ResumeConditionState.managementValue = "";
        ResumeConditionState.managementContent = "";
        ResumeConditionState.companyPeopleValue = "";
        ResumeConditionState.companyPeopleContent = "";
        ResumeConditionState.certificateName = "";
        ResumeConditionState.certificateValue = "";
        ResumeConditionState.overseasWorkName = "";
        ResumeConditionState.overseasWorkValue = "";
        ResumeConditionState.jobLevelName = "";
        ResumeConditionState.jobLevelValue = "";
    }

    @Override
    public void onItemsSelected(final ArrayList<WorkExpEditOtherDataResponse.ResumeData> data, final int position, final TextView btn) {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onItemClick(final WorkExpEditOtherDataResponse.ResumeData data, final int position, final TextView btn) {
    }

    @Override
    public void onItemCheck(final WorkExpEditOtherDataResponse.ResumeData data, final int position, final TextView btn) {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Each id is looked up with findViewById once and then served from the map. A stored null
     * makes get return null, so that id is looked up again on the next call.
     */
    public View findViewCached(final int iId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(iId);
        if(view == null) {
            view = this.findViewById(iId);
            this.viewCache.put(iId, view);
        }

        return view;
    }
}
