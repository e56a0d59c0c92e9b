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
import app.main.core.viewmodel.inquiry.chat.JobApplyConsumer;
import app.chat.update.JobApplyViewModel;
import app.chat.update.JobErrorConsumer;
import app.chat.update.JobLoadingConsumer;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import l2.d;
import l2.r.b.e;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.JobApplicationContentData;
import tw.com.ixralor.view.CheckAPIActivity;

/**
 * 內容 : 面試站 - 應試紀錄-應徵內容頁面
 */
public final class JobApplicationContentActivity extends CheckAPIActivity {
    public HashMap _$_findViewCache;

    /**
     * Both fields are set in the constructor, and values are read through getValue().
     */
    public final d viewModel$delegate;
    public final d loadingDialog;

    /**
     * The extra a launcher must set. onCreate reads the id from it, and getJobApplyIdKey exposes
     * the same key.
     */
    public static final String JOB_APPLY_ID_KEY = "JOB_APPLY_ID";

    public JobApplicationContentActivity() {
        viewModel$delegate = h2.s.a.a_2.a(new ViewModelInitializer());
        loadingDialog = h2.s.a.a_2.a(new DialogInitializer());
    }

    public final JobApplyViewModel getViewModel() {
        return (JobApplyViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.online_inquiry_chat_job_application_content_job_application_content_activity);
        i2.e.b.n.d.a(this);
        Intent intent = this.getIntent();
        l2.r.b.d.a(intent, "intent");
        String jobApplicationId = i2.e.b.n.d.a(intent, JOB_APPLY_ID_KEY);
        String utils = "JobApplicationId : ";
        // The id is logged before the null check. A missing id logs "JobApplicationId : null" and
        // then throws NullPointerException.
        String logMessage = utils + jobApplicationId;
        q2.a.a.d.a(logMessage, new Object[0]);
        JobApplyViewModel viewModel = this.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        if (jobApplicationId == null) {
            l2.r.b.d.a("id");
            throw null;
        }
        // Only the job application id is supplied; the other fields are left null.
        JobApplicationContentData data = new JobApplicationContentData(null, null, null, null, jobApplicationId, 15, null);
        // JobLoadingConsumer and JobApplyConsumer hand state to the view model. The success result
        // goes to IgnoreJobConsumer, and failures go to JobErrorConsumer.
        k2.b.r.b disposable = viewModel.jobApplyRepo.getJobApplicationContent(data)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .b(new JobLoadingConsumer(viewModel))
                .c(new JobApplyConsumer<>(viewModel))
                .a(IgnoreJobConsumer.INSTANCE, new JobErrorConsumer(viewModel));
        l2.r.b.d.a(disposable, "jobApplyRepo.getJobAppli\u2026t.message)\n            })");
        // The subscription is handed to the view model's disposables rather than kept by the
        // activity.
        i2.e.b.n.d.a(disposable, viewModel.disposables);
        // Unlike the interview detail screen, these observers are bound after the request has been
        // started.
        this.getViewModel().loadingLiveData.a(this, new ProgressDialogObserver(this));
        this.getViewModel().jobLiveData.a(this, new JobApplicationContentObserver(this));
        ((ImageView) this._$_findCachedViewById(ViewIds.cancelIcon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Logs click_cancel with screen "application_detail" before closing.
                i2.e.b.n.d.a(JobApplicationContentActivity.getAnalytics(JobApplicationContentActivity.this),
                        "click_cancel", "screen", "application_detail");
                DialogHelper.finishRightOut(JobApplicationContentActivity.this);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes with the right-out transition and returns true, so the default back handling
        // does not also run.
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
     * A null from findViewById is stored but still counts as a miss, so that id is looked up again
     * on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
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
     * colorId must be a color resource id; it is resolved against the text view's own context. A
     * null textView throws NullPointerException.
     */
    public final void setTextColorRes(TextView textView, int colorId) {
        if (textView == null) {
            l2.r.b.d.a("$this$setTextColorRes");
            throw null;
        }
        textView.setTextColor(h2.i.f.a.a(textView.getContext(), colorId));
    }

    /**
     * Hides all given views when the text is empty, otherwise shows them.
     */
    public final void setViewsVisibility(String text, View... viewCollection) {
        // A null text or array throws NullPointerException. Only length zero hides the views: ""
        // gives GONE, while " " gives VISIBLE. An empty array changes nothing, and a null element
        // throws.
        if (text == null) {
            l2.r.b.d.a("$this$checkViewIsVisibleByContent");
            throw null;
        } else if (viewCollection == null) {
            l2.r.b.d.a("viewCollection");
            throw null;
        } else {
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

    public static final FirebaseAnalytics getAnalytics(JobApplicationContentActivity activity) {
        return activity.getAnalytics();
    }

    /**
     * Builds the loading dialog bound to this activity.
     */
    private final class DialogInitializer extends e implements l2.r.a.a<Dialog> {
        private final Dialog invoke() {
            return DialogHelper.getLoadingDialog(JobApplicationContentActivity.this);
        }

        @Override
        public Dialog a() {
            return this.invoke();
        }

        DialogInitializer() {
            super(0);
        }
    }

    /**
     * Builds the job apply view model from this activity and JobViewModelFactory.factory.
     */
    private final class ViewModelInitializer extends e implements l2.r.a.a<JobApplyViewModel> {
        private final JobApplyViewModel getViewModel() {
            JobApplicationContentActivity activity = JobApplicationContentActivity.this;
            JobViewModelFactory factoryHolder = JobViewModelFactory.INSTANCE;
            return (JobApplyViewModel) g2.a.a.a.a.a(activity, JobViewModelFactory.factory).a(JobApplyViewModel.class);
        }

        @Override
        public JobApplyViewModel a() {
            return this.getViewModel();
        }

        public ViewModelInitializer() {
            super(0);
        }
    }
}
