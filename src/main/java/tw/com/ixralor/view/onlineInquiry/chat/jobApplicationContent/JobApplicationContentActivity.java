/*
 * Shows the content of one job application. onCreate reads the application id from the
 * JOB_APPLY_ID extra, logs it, and starts a repository request whose loading, success and error
 * steps each hand their data to a consumer that holds JobApplyViewModel. Two observers then follow
 * the view model's loading and job live data to drive the progress dialog and fill the page. The
 * view model and loading dialog are lazy and are built on first use. Two public helpers set a text
 * view's color from a resource and show or hide views depending on whether a text is empty. The
 * cancel icon and the back key both close the page with a right-out transition.
 */
package tw.com.ixralor.view.onlineInquiry.chat.jobApplicationContent;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;
import app.jobapplication.content.JobApplicationContentObserver;
import app.jobapplication.content.ProgressDialogObserver;
import app.viewmodel.factory.JobViewModelFactory;
import app.chat.update.IgnoreJobConsumer;
import app.chat.update.JobApplyResultConsumer;
import app.chat.update.JobApplyViewModel;
import app.chat.update.JobErrorConsumer;
import app.chat.update.JobLoadingConsumer;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import androidx.lifecycle.ViewModelProvider;

import app.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.JobApplicationContentData;
import tw.com.ixralor.view.CheckAPIActivity;

/**
 * 內容 : 面試站 - 應試紀錄-應徵內容頁面
 */
public final class JobApplicationContentActivity extends CheckAPIActivity {
    /**
     * Per-instance cache from view id to found view, created on the first findCachedView call.
     */
    public HashMap _$_findViewCache;

    /**
     * Assigned in the constructor, but the view model is built only when getViewModel is first
     * called, which happens in onCreate.
     */
    public final Lazy viewModel$delegate;
    public final Lazy loadingDialog;

    /**
     * Extra key read in onCreate; getJobApplyIdKey returns the same value for code that builds the
     * intent.
     */
    public static final String JOB_APPLY_ID_KEY = "JOB_APPLY_ID";

    public JobApplicationContentActivity() {
        viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        loadingDialog = LazyKt.lazy(new DialogInitializer());
    }

    public final JobApplyViewModel getViewModel() {
        return (JobApplyViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.online_inquiry_chat_job_application_content_job_application_content_activity);
        Utils.changeStatusBarToWhite(this);
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // The id is logged even when it is null; a null id then throws at the check below before
        // any request starts.
        String jobApplicationId = Utils.getIntentString(intent, JOB_APPLY_ID_KEY);
        String utils = "JobApplicationId : ";
        String logMessage = utils + jobApplicationId;
        Timber.d(logMessage, new Object[0]);
        JobApplyViewModel viewModel = this.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        if (jobApplicationId == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        }
        // Only the last field carries the id; the other four are empty strings.
        JobApplicationContentData data = new JobApplicationContentData("", "", "", "", jobApplicationId);
        // The request runs on the IO scheduler and delivers on the main thread. The loading
        // consumer fires on subscribe. The result consumer runs in doOnSuccess before the final
        // subscriber, which gets the same value through IgnoreJobConsumer. Failures go to
        // JobErrorConsumer.
        Disposable disposable = viewModel.jobApplyRepo.getApplyRecord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new JobLoadingConsumer(viewModel))
                .doOnSuccess(new JobApplyResultConsumer<>(viewModel))
                .subscribe(IgnoreJobConsumer.INSTANCE, new JobErrorConsumer(viewModel));
        Intrinsics.checkNotNullExpressionValue(disposable, "jobApplyRepo.getJobAppli\u2026t.message)\n            })");
        // The disposable is kept in the view model's disposable set rather than held by the
        // activity.
        Utils.addToDisposables(disposable, viewModel.disposables);
        // Observers are registered after the request starts. LiveData gives an observer the latest
        // value once the activity is active, so a value set before this point still reaches the
        // page.
        this.getViewModel().loadingLiveData.observe(this, new ProgressDialogObserver(this));
        this.getViewModel().jobLiveData.observe(this, new JobApplicationContentObserver(this));
        ((ImageView) this.findCachedView(ViewIds.cancelIcon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Logs click_cancel for the application_detail screen, then closes the page.
                Utils.trackUserEvent(JobApplicationContentActivity.getAnalytics(JobApplicationContentActivity.this),
                        "click_cancel", "screen", "application_detail");
                DialogHelper.finishRightOut(JobApplicationContentActivity.this);
            }
        });
    }

    /**
     * Back closes the page with the same transition as the cancel icon and returns true to consume
     * the key; other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.finishRightOut(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public static final String getJobApplyIdKey() {
        return JobApplicationContentActivity.JOB_APPLY_ID_KEY;
    }

    /**
     * Same caching as a per-activity lookup. A stored null is looked up again on the next call,
     * because get cannot tell it apart from a missing entry.
     */
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * colorId is a color resource id, not a color value. ContextCompat resolves it against the
     * text view's own context, so a theme-dependent color follows that context. A null text view
     * throws NullPointerException.
     */
    public final void setTextColorRes(TextView textView, int colorId) {
        if (textView == null) {
            Intrinsics.checkNotNullParameter(null, "$this$setTextColorRes");
            throw null;
        }
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
    }

    /**
     * Hides all given views when the text is empty, otherwise shows them.
     */
    public final void setViewsVisibility(String text, View... viewCollection) {
        // A null text or a null view array throws NullPointerException before any view changes.
        if (text == null) {
            Intrinsics.checkNotNullParameter(null, "$this$checkViewIsVisibleByContent");
            throw null;
        } else if (viewCollection == null) {
            Intrinsics.checkNotNullParameter(null, "viewCollection");
            throw null;
        } else {
            // Empty text gives GONE, which also frees the views' space in the layout. For example,
            // ("", a, b) hides a and b, while ("x", a, b) shows both. An empty view array changes
            // nothing.
            if (text.length() == 0) {
                for (View view : viewCollection) {
                    view.setVisibility(View.GONE);
                }
            } else {
                for (View view : viewCollection) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Static bridge that lets the anonymous click listener reach this activity's analytics
     * instance.
     */
    public static final FirebaseAnalytics getAnalytics(JobApplicationContentActivity activity) {
        return activity.getAnalytics();
    }

    /**
     * Creates the loading dialog through DialogHelper the first time loadingDialog is read.
     */
    private final class DialogInitializer extends Lambda<Dialog> implements Function0<Dialog> {
        private final Dialog create() {
            return DialogHelper.getLoadingDialog(JobApplicationContentActivity.this);
        }

        @Override
        public Dialog invoke() {
            return this.create();
        }

        DialogInitializer() {
            super(0);
        }
    }

    /**
     * Looks up JobApplyViewModel through ViewModelProvider with JobViewModelFactory.factory, so a
     * recreated activity gets the same instance back.
     */
    private final class ViewModelInitializer extends Lambda<JobApplyViewModel> implements Function0<JobApplyViewModel> {
        private final JobApplyViewModel getViewModel() {
            JobApplicationContentActivity activity = JobApplicationContentActivity.this;
            JobViewModelFactory factoryHolder = JobViewModelFactory.INSTANCE;
            return (JobApplyViewModel) new ViewModelProvider(activity, JobViewModelFactory.factory).get(JobApplyViewModel.class);
        }

        @Override
        public JobApplyViewModel invoke() {
            return this.getViewModel();
        }

        public ViewModelInitializer() {
            super(0);
        }
    }
}
