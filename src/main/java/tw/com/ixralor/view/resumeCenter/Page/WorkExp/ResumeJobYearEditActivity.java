/*
 * Edits one job-experience entry whose working values live in the static fields of
 * ResumeConditionState, so they outlive this activity. onCreate reads resumeID, title and editApi;
 * when resumeID and editApi are both set it splits editApi into an id and a code and fetches the
 * entry through the view model's repository, while the view model's year list, error and loading
 * LiveData are observed in every case. Replies from the year dialog and the job-content picker
 * write into ResumeConditionState and the matching text views. The back paths clear those shared
 * fields and return result code 303, and the back key first asks for confirmation when the job
 * name or experience no longer matches initialValues.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import bi.BackConfirmDialog;
import bi.BackConfirmListener;

import be.ResumeConditionState;

import injection.ActivityInjector;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import ti.ResumeSelectActivity;
import ti.DeleteJobYearClickListener;
import ti.WorkJobClickListener;
import ti.WorkJobYearBackClickListener;
import ti.WorkJobYearItemClickListener;
import ti.WorkYearLayoutClickListener;
import ti.YearErrorObserver;
import ti.YearListObserver;
import ti.YearLoadingObserver;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.FetchJobYearData;
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse;

import retrofit2.Response;
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData;

import vj.WorkYearEditViewModel;
import vj.WorkYearErrorAction;
import vj.WorkYearErrorHandler;
import vj.WorkYearSubscribeAction;
import vj.WorkYearSuccessHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import factory.ViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ResumeJobYearEditActivity extends ResumeSelectActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Cache of views keyed by id, filled by _$_findCachedViewById on the first lookup of each id.
     */
    public HashMap _$_findViewCache;
    /**
     * Lazy holder for the view model, read through getViewModel.
     */
    public final Lazy<WorkYearEditViewModel> viewModel$delegate;
    public String resumeId = "";
    public String title = "";
    /**
     * editItemId and editItemCode are the first and last pieces of editApi split on ':' and ','.
     */
    public String editItemId = "";
    public String editItemCode = "";
    public String editApi = "";
    public String extraValue = "";
    public String extraTextValue = "";
    public String extraCode = "";
    public String extraName = "";
    public final ArrayList<RadioGroupData> radioGroupItems = new ArrayList<>();
    /**
     * showBackConfirmDialog compares its cum_job_name and cum_job_exp entries with
     * ResumeConditionState; a missing key reads as null and matches only a null field.
     */
    public HashMap<String, String> initialValues = new HashMap<>();

    /**
     * Takes a dialog's choice: only requestCode "workJobYearDialog" writes ResumeConditionState,
     * yet the year text view shows result for any request code.
     */
    @Override
    public void onDialogResult(String result, String requestCode, String resultString) {
        // resultString loses surrounding whitespace before it becomes jobExp, so " 3 years " is
        // stored as "3 years", while result is stored in jobYear as given.
        String trimmedResult = StringsKt.trim(resultString).toString();
        if (requestCode.equals("workJobYearDialog")) {
            ResumeConditionState.jobYear = result;
            ResumeConditionState.jobExp = trimmedResult;
        }
        TextView workJobYearSpinner = (TextView) _$_findCachedViewById(R.id.workJobYearSpinner);
        workJobYearSpinner.setText(result);
    }

    // Asks for confirmation before leaving when the job name or experience was changed.
    public final void showBackConfirmDialog() {
        // Intrinsics.areEqual treats two nulls as equal; with "Sales" both in initialValues and in
        // ResumeConditionState, and equal experience values, the screen closes without asking.
        boolean unchanged = Intrinsics.areEqual(initialValues.get("cum_job_name"), ResumeConditionState.cumulativeJobName)
                && Intrinsics.areEqual(initialValues.get("cum_job_exp"), ResumeConditionState.jobExp);
        if (!unchanged) {
            // The reset and finish run only when the dialog calls onConfirm; until then the shared
            // fields keep the user's edits.
            BackConfirmListener listener = new BackConfirmListener() {
                @Override
                public void onConfirm() {
                    // These are the same fields cleared in the unchanged branch and in
                    // onBackPressed, so the three lists must be kept in step when a field is
                    // added.
                    ResumeConditionState.jobCategory = "";
                    ResumeConditionState.jobTitle = "";
                    ResumeConditionState.jobArea = "";
                    ResumeConditionState.salaryType = "";
                    ResumeConditionState.salaryAmount = "";
                    ResumeConditionState.startYear = "";
                    ResumeConditionState.startMonth = "";
                    ResumeConditionState.endYear = "";
                    ResumeConditionState.endMonth = "";
                    ResumeConditionState.companyName = "";
                    ResumeConditionState.companyIndustry = "";
                    ResumeConditionState.companySize = "";
                    ResumeConditionState.jobDescription = "";
                    ResumeConditionState.jobSkills = "";
                    ResumeConditionState.jobTools = "";
                    ResumeConditionState.jobLanguage = "";
                    ResumeConditionState.jobCertificate = "";
                    ResumeConditionState.jobLocation = "";
                    ResumeConditionState.jobRemark = "";
                    ResumeConditionState.jobDuration = "";
                    ResumeConditionState.jobContent = "";
                    ResumeConditionState.cumulativeJobName = "";
                    ResumeConditionState.jobDetail = "";
                    ResumeConditionState.jobSubtitle = "";
                    ResumeConditionState.jobSector = "";
                    ResumeConditionState.jobLevel = "";
                    ResumeConditionState.jobPosition = "";
                    ResumeConditionState.jobCategoryCode = "";
                    ResumeConditionState.jobWelfare = "";
                    ResumeConditionState.jobYear = "";
                    ResumeConditionState.jobExp = "";
                    ResumeConditionState.jobReason = "";
                    ResumeConditionState.jobPeriod = "";
                    ResumeConditionState.jobRole = "";
                    ResumeConditionState.jobNote = "";
                    ResumeConditionState.jobBonus = "";
                    ResumeConditionState.jobShift = "";
                    ResumeConditionState.jobTrip = "";
                    ResumeConditionState.jobOvertime = "";
                    ResumeConditionState.jobRemote = "";
                    ResumeConditionState.jobFlag = "";
                    // Result code 303 is set before finish so the caller receives it.
                    ResumeJobYearEditActivity.this.setResult(303);
                    ResumeJobYearEditActivity.this.finish();
                }
            };
            BackConfirmDialog dialog = new BackConfirmDialog();
            // The listener is set on the dialog before show, so it is in place by the time the
            // dialog can call it.
            dialog.listener = listener;
            dialog.show(getSupportFragmentManager(), "BackDialog");
        } else {
            // Nothing changed, so the same reset runs at once and the screen closes without a
            // dialog.
            ResumeConditionState.jobCategory = "";
            ResumeConditionState.jobTitle = "";
            ResumeConditionState.jobArea = "";
            ResumeConditionState.salaryType = "";
            ResumeConditionState.salaryAmount = "";
            ResumeConditionState.startYear = "";
            ResumeConditionState.startMonth = "";
            ResumeConditionState.endYear = "";
            ResumeConditionState.endMonth = "";
            ResumeConditionState.companyName = "";
            ResumeConditionState.companyIndustry = "";
            ResumeConditionState.companySize = "";
            ResumeConditionState.jobDescription = "";
            ResumeConditionState.jobSkills = "";
            ResumeConditionState.jobTools = "";
            ResumeConditionState.jobLanguage = "";
            ResumeConditionState.jobCertificate = "";
            ResumeConditionState.jobLocation = "";
            ResumeConditionState.jobRemark = "";
            ResumeConditionState.jobDuration = "";
            ResumeConditionState.jobContent = "";
            ResumeConditionState.cumulativeJobName = "";
            ResumeConditionState.jobDetail = "";
            ResumeConditionState.jobSubtitle = "";
            ResumeConditionState.jobSector = "";
            ResumeConditionState.jobLevel = "";
            ResumeConditionState.jobPosition = "";
            ResumeConditionState.jobCategoryCode = "";
            ResumeConditionState.jobWelfare = "";
            ResumeConditionState.jobYear = "";
            ResumeConditionState.jobExp = "";
            ResumeConditionState.jobReason = "";
            ResumeConditionState.jobPeriod = "";
            ResumeConditionState.jobRole = "";
            ResumeConditionState.jobNote = "";
            ResumeConditionState.jobBonus = "";
            ResumeConditionState.jobShift = "";
            ResumeConditionState.jobTrip = "";
            ResumeConditionState.jobOvertime = "";
            ResumeConditionState.jobRemote = "";
            ResumeConditionState.jobFlag = "";
            setResult(303);
            finish();
        }
    }

    /**
     * Only a reply with request code 323, result code 324 and non-null data is handled here; any
     * other result goes straight to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 323 && resultCode == 324 && data != null) {
            String names = data.getStringExtra("str");
            // values stays "" in the short case below, which clears cumulativeJobName at the end.
            String values = "";
            if (names == null) {
                names = "";
            }
            String rawValues = data.getStringExtra("value");
            if (rawValues == null) {
                rawValues = "";
            }
            // Both extras end with a separator that is cut off.
            if (names.length() > 1 && rawValues.length() > 1) {
                // For str "Sales," and value "A01," the last character is cut from each, giving
                // jobContent "Sales" and values "A01".
                String jobContent = String.valueOf(names.subSequence(0, names.length() - 1));
                values = String.valueOf(rawValues.subSequence(0, rawValues.length() - 1));
                ResumeConditionState.jobContent = jobContent;
                TextView workJobContent = (TextView) _$_findCachedViewById(R.id.workJobContent);
                workJobContent.setText(jobContent);
            } else {
                // When either extra is empty or a single character, the shown content and
                // jobContent are both cleared.
                ResumeConditionState.jobContent = "";
                TextView workJobContent = (TextView) _$_findCachedViewById(R.id.workJobContent);
                workJobContent.setText("");
            }
            // cumulativeJobName gets the shortened value extra, not the names, and is one of the
            // two fields showBackConfirmDialog compares.
            ResumeConditionState.cumulativeJobName = values;
        }
        // The superclass receives every result, including one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back key events are consumed by onKeyDown and never reach here, so this reset serves other
     * callers of onBackPressed; it clears the same shared fields as showBackConfirmDialog but
     * without asking.
     */
    @Override
    public void onBackPressed() {
        ResumeConditionState.jobCategory = "";
        ResumeConditionState.jobTitle = "";
        ResumeConditionState.jobArea = "";
        ResumeConditionState.salaryType = "";
        ResumeConditionState.salaryAmount = "";
        ResumeConditionState.startYear = "";
        ResumeConditionState.startMonth = "";
        ResumeConditionState.endYear = "";
        ResumeConditionState.endMonth = "";
        ResumeConditionState.companyName = "";
        ResumeConditionState.companyIndustry = "";
        ResumeConditionState.companySize = "";
        ResumeConditionState.jobDescription = "";
        ResumeConditionState.jobSkills = "";
        ResumeConditionState.jobTools = "";
        ResumeConditionState.jobLanguage = "";
        ResumeConditionState.jobCertificate = "";
        ResumeConditionState.jobLocation = "";
        ResumeConditionState.jobRemark = "";
        ResumeConditionState.jobDuration = "";
        ResumeConditionState.jobContent = "";
        ResumeConditionState.cumulativeJobName = "";
        ResumeConditionState.jobDetail = "";
        ResumeConditionState.jobSubtitle = "";
        ResumeConditionState.jobSector = "";
        ResumeConditionState.jobLevel = "";
        ResumeConditionState.jobPosition = "";
        ResumeConditionState.jobCategoryCode = "";
        ResumeConditionState.jobWelfare = "";
        ResumeConditionState.jobYear = "";
        ResumeConditionState.jobExp = "";
        ResumeConditionState.jobReason = "";
        ResumeConditionState.jobPeriod = "";
        ResumeConditionState.jobRole = "";
        ResumeConditionState.jobNote = "";
        ResumeConditionState.jobBonus = "";
        ResumeConditionState.jobShift = "";
        ResumeConditionState.jobTrip = "";
        ResumeConditionState.jobOvertime = "";
        ResumeConditionState.jobRemote = "";
        ResumeConditionState.jobFlag = "";
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives 303.
        setResult(303);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before any cached view lookup, since those go through findViewById on
        // this content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_job_year_edit);
        ActivityInjector.inject(this);
        // Each missing extra becomes "", so later checks compare with "" rather than null.
        Intent intent = getIntent();
        if (intent != null) {
            String resumeIdExtra = intent.getStringExtra("resumeID");
            this.resumeId = resumeIdExtra == null ? "" : resumeIdExtra;
            String titleExtra = intent.getStringExtra("title");
            this.title = titleExtra == null ? "" : titleExtra;
            String editApiExtra = intent.getStringExtra("editApi");
            this.editApi = editApiExtra == null ? "" : editApiExtra;
        }

        TextView editLabel = (TextView) _$_findCachedViewById(R.id.workJobYearItemEditLabel);
        editLabel.setText(this.title);
        TextView deleteJobYear = (TextView) _$_findCachedViewById(R.id.deleteJobYear);
        // The delete button shows only when the title equals that exact string.
        deleteJobYear.setVisibility(!Intrinsics.areEqual(this.title, "編輯職務經驗") ? View.GONE : View.VISIBLE);
        // The fetch runs only when both resumeID and editApi are non-empty.
        if (!Intrinsics.areEqual(this.resumeId, "") && !Intrinsics.areEqual(this.editApi, "")) {
            // "12:A3" splits into the id "12" and the code "A3"; with no separator both get the
            // whole string.
            List list = StringsKt.split(this.editApi, new String[]{":", ","}, false, 0);
            this.editItemId = (String) CollectionsKt.first(list);
            String code = this.editItemCode = (String) CollectionsKt.last(list);
            // The id and code go in the second and third arguments, with resumeId last and the
            // other fields empty.
            FetchJobYearData data = new FetchJobYearData("", this.editItemId, code, "", "", this.resumeId);
            WorkYearEditViewModel viewModel = getViewModel();
            // doOnSubscribe lets the view model react when the request starts, and doOnError runs
            // on failure before the error handler passed to subscribe.
            Single<Response<WorkExpEditOtherDataResponse>> single = viewModel.getRepository().fetchJobYear(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new WorkYearSubscribeAction(viewModel))
                    .doOnError(new WorkYearErrorAction(viewModel));
            WorkYearErrorHandler errorHandler = new WorkYearErrorHandler(viewModel);
            Disposable subscription = single.subscribe(new WorkYearSuccessHandler(viewModel), errorHandler);
            // The subscription lives in the view model's CompositeDisposable, not in this
            // activity.
            viewModel.getCompositeDisposable().add(subscription);
        }

        // Unlike the fetch, these observers are attached even when no request was made; they
        // follow this activity's lifecycle.
        WorkYearEditViewModel observedViewModel = getViewModel();
        observedViewModel.getYearListLiveData().observe(this, new YearListObserver(this));
        observedViewModel.getYearErrorLiveData().observe(this, new YearErrorObserver(this));
        observedViewModel.getYearLoadingLiveData().observe(this, new YearLoadingObserver(this));
        ((ConstraintLayout) _$_findCachedViewById(R.id.workJobYearLayout)).setOnClickListener(new WorkYearLayoutClickListener(this));
        ((ConstraintLayout) _$_findCachedViewById(R.id.workJobLayout)).setOnClickListener(new WorkJobClickListener(this));
        ((TextView) _$_findCachedViewById(R.id.workJobYearItem)).setOnClickListener(new WorkJobYearItemClickListener(this));
        ((TextView) _$_findCachedViewById(R.id.deleteJobYear)).setOnClickListener(new DeleteJobYearClickListener(this));
        ((ImageButton) _$_findCachedViewById(R.id.workJobYearItemBack)).setOnClickListener(new WorkJobYearBackClickListener(this));
    }

    public ResumeJobYearEditActivity() {
        // Function object handed to lazy; invoke runs on the first getViewModel call.
        final class YearEditViewModelFactory extends Lambda<WorkYearEditViewModel> implements Function0<WorkYearEditViewModel> {
            // One WorkYearEditViewModel per activity store, made through the factory the first time.
            @Override
            public WorkYearEditViewModel invoke() {
                ComponentActivity owner = ResumeJobYearEditActivity.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                // ViewModelProvider hands back the instance already in this activity's store, so a
                // recreated activity reuses it.
                return new ViewModelProvider(owner, factory).get(WorkYearEditViewModel.class);
            }

            public YearEditViewModelFactory() {
                super(0);
            }
        }
        // lazy without a mode is synchronized, so the factory runs at most once.
        viewModel$delegate = LazyKt.lazy(new YearEditViewModelFactory());
    }

    /**
     * Returns the view for viewId, calling findViewById only on a miss; a stored null still counts
     * as a miss next time.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * The first call builds the view model; later calls return the same one.
     */
    public final WorkYearEditViewModel getViewModel() {
        return viewModel$delegate.getValue();
    }

    @Override
    public void onItemBind(ArrayList<WorkExpEditOtherDataResponse.ResumeData> data, int position, TextView textView) {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so this key goes to the
        // change check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Either resets and finishes at once or shows the confirm dialog, depending on whether
            // the job name or experience changed.
            showBackConfirmDialog();
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(WorkExpEditOtherDataResponse.ResumeData data, int position, TextView textView) {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onItemSelect(WorkExpEditOtherDataResponse.ResumeData data, int position, TextView textView) {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
