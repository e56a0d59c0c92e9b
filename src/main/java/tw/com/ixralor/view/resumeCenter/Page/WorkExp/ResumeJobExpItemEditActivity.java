/*
 * Edits either the job content or the pay of one work-experience item, choosing the section by
 * comparing the title extra with two string resources. onCreate copies the intent extras into
 * fields, reveals and wires the chosen section, and, only when editApi and resumeID are both set,
 * splits editApi into an id and a code, fetches the item through the view model's repository off
 * the main thread and observes the view model's LiveData. The view model is built lazily once per
 * activity, and views are looked up once per id and cached. Each change in the pay amount box goes
 * to the view model, and an emptied box is reset to 0.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import injection.ActivityInjector;

import base.BaseActivity;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import input.SalaryInputBinder;

import toast.ToastHolder;
import toast.ToastUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import ti.EditStateObserver;
import ti.ErrorMessageObserver;
import ti.InputJobContentFocusListener;
import ti.LoadingObserver;
import ti.NoOpObserver;
import ti.PayUnitObserver;
import ti.SaveResultObserver;
import ti.SaveWorkItemClickListener;
import ti.ShowJobPayCheckListener;
import ti.UseJobContentSampleClickListener;
import ti.WorkItemBackClickListener;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.WorkExpEditData;
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse;

import retrofit2.Response;

import vj.WorkExpEditErrorHandler;
import vj.WorkExpEditSuccessHandler;
import vj.WorkExpEditViewModel;

import factory.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ResumeJobExpItemEditActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Cache of views keyed by id, filled by _$_findCachedViewById and created on its first call.
     */
    public HashMap _$_findViewCache;
    /**
     * Lazy holder for the view model; getViewModel reads it, and the first read runs
     * ExpEditViewModelFactory.
     */
    public final kotlin.Lazy<WorkExpEditViewModel> viewModel$delegate;
    public String title = "";
    public String resumeId = "";
    public String editApi = "";
    public String payAmount = "";
    public String payUnit = "";
    public String jobTypeValue = "";
    public String extraValue = "";
    /**
     * workExpId and workExpCode are set in onCreate from the first and last pieces of editApi
     * after splitting on ':' and ','.
     */
    public String workExpId = "";
    public String workExpCode = "";

    // Splits a "amount:unit" style value into the pay amount and pay unit.
    public static final void parsePayValue(ResumeJobExpItemEditActivity activity, String value) {
        // An empty value returns with both pay fields unchanged.
        if (!Intrinsics.areEqual(value, "")) {
            // The split is on either ':' or ',' with no limit: "35000:month" gives ["35000",
            // "month"], so the amount is "35000" and the unit "month"; a value with no separator
            // puts the same text in both fields, and any middle pieces of a longer list are
            // dropped.
            List list = StringsKt.split(value, new String[]{":", ","}, false, 0);
            activity.payAmount = (String) CollectionsKt.first(list);
            activity.payUnit = (String) CollectionsKt.last(list);
        }
    }

    /**
     * Shows message as a short toast centred on screen, built from the custom_blue_toast layout,
     * after cancelling whatever toast ToastHolder.currentToast still holds.
     */
    public static final void showBlueToast(ResumeJobExpItemEditActivity activity, String message) {
        Toast previousToast = ToastHolder.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = new Toast(activity);
        // The new toast is recorded before it is shown so the next call to this method can cancel
        // it.
        ToastHolder.currentToast = toast;
        View layout = activity.getLayoutInflater()
                .inflate(R.layout.custom_blue_toast,
                (ViewGroup) activity.findViewById(R.id.customBlueToastContainer));
        ToastUtil.setup((TextView) layout.findViewById(R.id.textView), "layout.textView", message, toast, layout,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any _$_findCachedViewById call, because lookups go through
        // findViewById on this content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_job_exp_item_edit);
        ActivityInjector.inject(this);
        // Each missing extra becomes "", so the checks below compare with "" and never see null.
        Intent intent = getIntent();
        if (intent != null) {
            String titleExtra = intent.getStringExtra("title");
            this.title = titleExtra == null ? "" : titleExtra;
            String resumeIdExtra = intent.getStringExtra("resumeID");
            this.resumeId = resumeIdExtra == null ? "" : resumeIdExtra;
            String editApiExtra = intent.getStringExtra("editApi");
            this.editApi = editApiExtra == null ? "" : editApiExtra;
            String jobTypeValueExtra = intent.getStringExtra("jobTypeValue");
            this.jobTypeValue = jobTypeValueExtra == null ? "" : jobTypeValueExtra;
        }

        String currentTitle = this.title;
        // The title is matched against string resources, so any other title leaves both sections
        // at their layout visibility.
        if (Intrinsics.areEqual(currentTitle, getString(R.string.editJobContent))) {
            ((EditText) _$_findCachedViewById(R.id.inputJobContent)).setOnFocusChangeListener(new InputJobContentFocusListener(this));
            ConstraintLayout jobContentLayout = (ConstraintLayout) _$_findCachedViewById(R.id.jobContentLayout);
            jobContentLayout.setVisibility(View.VISIBLE);
            TextView useJobContentSample = (TextView) _$_findCachedViewById(R.id.useJobContentSample);
            // The sample link is visible only when a jobTypeValue extra was passed; otherwise it
            // is removed from the layout with GONE.
            useJobContentSample.setVisibility(!Intrinsics.areEqual(this.jobTypeValue, "") ? View.VISIBLE : View.GONE);
        } else if (Intrinsics.areEqual(currentTitle, getString(R.string.editJobPay))) {
            EditText inputSumJobPay = (EditText) _$_findCachedViewById(R.id.inputSumJobPay);
            View sumJobPayLine = _$_findCachedViewById(R.id.sumJobPayLine);
            // The sum and year-sum pay boxes are each bound the same way, with their own underline
            // view.
            SalaryInputBinder.bind(inputSumJobPay, sumJobPayLine, this);
            EditText inputYearSumJobPay = (EditText) _$_findCachedViewById(R.id.inputYearSumJobPay);
            View yearSumJobPayLine = _$_findCachedViewById(R.id.yearSumJobPayLine);
            SalaryInputBinder.bind(inputYearSumJobPay, yearSumJobPayLine, this);
            ConstraintLayout jobPayLayout = (ConstraintLayout) _$_findCachedViewById(R.id.editWorkItemJobPayLayout);
            jobPayLayout.setVisibility(View.VISIBLE);
            ((Switch) _$_findCachedViewById(R.id.showJobPaySwitch)).setOnCheckedChangeListener(new ShowJobPayCheckListener(this));
        }

        ((TextView) _$_findCachedViewById(R.id.useJobContentSample)).setOnClickListener(new UseJobContentSampleClickListener(this));
        ((TextView) _$_findCachedViewById(R.id.saveWorkItem)).setOnClickListener(new SaveWorkItemClickListener(this));
        ((ImageButton) _$_findCachedViewById(R.id.workItemBack)).setOnClickListener(new WorkItemBackClickListener(this));
        TextView workItemEditLabel = (TextView) _$_findCachedViewById(R.id.workItemEditLabel);
        workItemEditLabel.setText(this.title);
        // The fetch and every observer below are set up only when both editApi and resumeID are
        // non-empty; without them the screen loads nothing and listens to no LiveData.
        if (!Intrinsics.areEqual(this.editApi, "") && !Intrinsics.areEqual(this.resumeId, "")) {
            // editApi is split the same way as a pay value: "12:A3" yields the id "12" and the
            // code "A3".
            List list = StringsKt.split(this.editApi, new String[]{":", ","}, false, 0);
            this.workExpId = (String) CollectionsKt.first(list);
            String code = this.workExpCode = (String) CollectionsKt.last(list);
            // The request carries the id, the code and the resume id, with its three other text
            // fields empty.
            WorkExpEditData data = new WorkExpEditData(this.workExpId, code, "", "", "", this.resumeId);
            WorkExpEditViewModel viewModel = getViewModel();
            String requestTitle = this.title;
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the success and error handlers receive it together with the title.
            Single<Response<GetWorkExpEditDataResponse>> single = viewModel.getRepository().getWorkExpEditData(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            WorkExpEditErrorHandler errorHandler = new WorkExpEditErrorHandler(viewModel, requestTitle);
            Disposable subscription = single.subscribe(new WorkExpEditSuccessHandler(viewModel, requestTitle), errorHandler);
            CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
            // The subscription is kept in the view model's CompositeDisposable, so its lifetime
            // follows that container rather than this activity.
            compositeDisposable.add(subscription);
            WorkExpEditViewModel observedViewModel = getViewModel();
            // Observers are tied to this activity as lifecycle owner, so they get updates only
            // while it is at least started and are removed when it is destroyed.
            observedViewModel.getEditStateLiveData().observe(this, new EditStateObserver(this));
            observedViewModel.getSaveResultLiveData().observe(this, new SaveResultObserver(this));
            observedViewModel.getErrorLiveData().observe(this, new ErrorMessageObserver(this));
            observedViewModel.getLoadingLiveData().observe(this, new LoadingObserver(this));
            observedViewModel.getPayTypeLiveData().observe(this, NoOpObserver.INSTANCE);
            observedViewModel.getPayUnitLiveData().observe(this, new PayUnitObserver(this));
        }
        ((EditText) _$_findCachedViewById(R.id.inputSumJobPay)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (!Intrinsics.areEqual(String.valueOf(s), "")) {
                        ResumeJobExpItemEditActivity.this.getViewModel().onPayAmountChanged(String.valueOf(s));
                    } else {
                        // An emptied amount falls back to zero.
                        ((EditText) ResumeJobExpItemEditActivity.this._$_findCachedViewById(R.id.inputSumJobPay))
                                .setText("0");
                        // Setting "0" above fires this watcher again with non-empty text, which
                        // already passes "0" to the view model, so this call repeats it.
                        ResumeJobExpItemEditActivity.this.getViewModel().onPayAmountChanged("0");
                    }
                }
            }
        });
    }

    public ResumeJobExpItemEditActivity() {
        // Function object given to lazy; its invoke runs on the first getViewModel call.
        final class ExpEditViewModelFactory extends Lambda<WorkExpEditViewModel> implements Function0<WorkExpEditViewModel> {
            // One WorkExpEditViewModel per activity store, made through the factory the first time.
            @Override
            public WorkExpEditViewModel invoke() {
                ComponentActivity owner = ResumeJobExpItemEditActivity.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                // ViewModelProvider returns the instance already held in this activity's store
                // when there is one, so a recreated activity gets the same view model.
                return new ViewModelProvider(owner, factory).get(WorkExpEditViewModel.class);
            }

            public ExpEditViewModelFactory() {
                super(0);
            }
        }
        // lazy with no mode argument is synchronized, so the factory runs at most once.
        viewModel$delegate = kotlin.LazyKt.lazy(new ExpEditViewModelFactory());
    }

    /**
     * Returns the view for viewId, calling findViewById only on a cache miss; a null result is
     * stored but counts as a miss again next time.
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

    public final WorkExpEditViewModel getViewModel() {
        return viewModel$delegate.getValue();
    }
}
