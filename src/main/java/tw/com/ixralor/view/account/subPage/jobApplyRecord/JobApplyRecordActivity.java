/*
 * Shows the list of the user's job applications, with a closable ad banner above it. onCreate asks
 * the view model to load records and fetch a banner ad, then wires its errorFlag, status and ad
 * streams to observer classes that update this screen. The static helpers let those observers and
 * the click listeners reach the view model, close the screen, or fill the shared no-record layout.
 * The empty-list and network-error states both use that one layout, so the last helper called sets
 * its text and button action. Records reload when a screen started with request code 500 or 301
 * returns.
 */
package tw.com.ixralor.view.account.subPage.jobApplyRecord;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ids.ViewIds;
import app.viewmodel.factory.MainViewModelFactory;
import app.feature.jobs.AdFallbackConsumer;
import app.feature.jobs.AdLoadConsumer;
import app.feature.jobs.JobApplyViewModel;
import app.ui.permission.DialogHelper;
import app.account.jobapplyrecord.ui.ActivityClickListener;
import app.account.jobapplyrecord.ui.AdObserver;
import app.account.jobapplyrecord.ui.NetworkErrorObserver;
import app.account.jobapplyrecord.ui.RecordAdapter;
import app.account.jobapplyrecord.ui.ViewStateObserver;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

/**
 * @see 已應徵列表
 * @see R.layout.account_job_apply_record_activity
 */
public final class JobApplyRecordActivity extends CheckAPIActivity
{

    /**
     * Read once in onCreate. A new instance starts true, so the close-icon branch runs there, and
     * only that icon's click handler sets it false.
     */
    public boolean adVisible = true;
    /**
     * Together with 500, this is the request code that makes onActivityResult reload the records.
     */
    public final int jobRequestCode = 301;

    /**
     * NONE mode adds no locking, so the first getValue must happen on one thread; here it happens
     * in main-thread lifecycle calls. The provider is scoped to this activity with the shared
     * factory, so repeated calls return the same view model.
     */
    public final Lazy viewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<JobApplyViewModel>() {
        @Override
        public JobApplyViewModel invoke() {
            JobApplyRecordActivity activity = JobApplyRecordActivity.this;
            return (JobApplyViewModel) new androidx.lifecycle.ViewModelProvider(activity, MainViewModelFactory.instance).get(JobApplyViewModel.class);
        }
    });

    public final JobApplyViewModel getViewModel() {
        return (JobApplyViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Raw map from view id to View, created and filled only by getCachedView.
     */
    public HashMap viewCache;

    public RecordAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Both listeners hold this activity: type 0 broadcasts "intentJob" and closes, type 1 reloads
     * records. showEmptyState and showNetworkError attach them to the shared button.
     */
    public View.OnClickListener goToFindJobListener = new JobApplyRecordActivityClickListener(0, this);
    public View.OnClickListener reloadListener = new JobApplyRecordActivityClickListener(1, this);
    /**
     * Passed to countAdImpression on every resume. This class never assigns it, so here it keeps its default
     * of 0.
     */
    public int pageIndex;
    public Dialog loadingDialog;

    /**
     * The map is created on first use. On a miss the view is found and stored, so it must be
     * called after setContentView. A null lookup is stored as null and is looked up again on the
     * next call, because get returns null for it.
     */
    public View getCachedView(final int viewID) {
        if (viewCache == null)
            viewCache = new HashMap<Integer, View>();

        View view = (View)viewCache.get(viewID);

        if (view == null) {
            view = (View)findViewById(viewID);
            viewCache.put(viewID, view);
            return view;
        }

        return view;
    }


    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.account_job_apply_record_activity);
        ImageButton backBtn = (ImageButton)this.getCachedView(ViewIds.backImage);
        backBtn.setOnClickListener(new ActivityClickListener((JobApplyRecordActivity) this));
        // Records are requested before the observers below are attached; LiveData delivers its
        // latest value once an observer becomes active, so an early result is still shown.
        this.getViewModel().loadRecords();
        JobApplyViewModel viewModel = this.getViewModel();
        // Subscribe to the repository and keep the subscription with the view model's disposables
        io.reactivex.disposables.Disposable disposable = viewModel.jobApplyRepository.getBannerAd().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdLoadConsumer(viewModel), new AdFallbackConsumer(viewModel));
        Intrinsics.checkNotNullExpressionValue(disposable, "jobApplyRepository.getBa\u2026lue = data\n            })");
        Utils.addToDisposables(disposable, viewModel.disposables);
        // This dialog is created here but is not shown by any code in this class.
        this.loadingDialog = DialogHelper.getNetworkErrorDialog(this);
        this.getViewModel().errorFlag.observe(this, new NetworkErrorObserver((JobApplyRecordActivity) this));
        this.getViewModel().status.observe(this, new ViewStateObserver((JobApplyRecordActivity) this));
        this.getViewModel().ad.observe(this, new AdObserver((JobApplyRecordActivity) this));
        boolean adVisible = this.adVisible;
        // When the banner is shown, tapping the close icon hides it and clears adVisible. onResume
        // then skips the impression count on later resumes of this instance.
        if (!adVisible) {
            ConstraintLayout consLayoutADHistory = (ConstraintLayout)this.getCachedView(ViewIds.consLayoutADHistory);
            consLayoutADHistory.setVisibility(View.GONE);
        } else {
            ImageView closeIcon = (ImageView)this.getCachedView(ViewIds.closeIconHistory);
            closeIcon.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ConstraintLayout consLayoutADHistory = (ConstraintLayout)JobApplyRecordActivity.this.getCachedView(ViewIds.consLayoutADHistory);
                    consLayoutADHistory.setVisibility(View.GONE);
                    JobApplyRecordActivity.this.adVisible = false;
                }
            }));
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        ConstraintLayout consLayoutADHistory = (ConstraintLayout)this.getCachedView(ViewIds.consLayoutADHistory);
        // Counts one impression on every resume while the banner is visible, including returns
        // from screens started from here.
        if (consLayoutADHistory.getVisibility() == View.VISIBLE) {
            this.getViewModel().countAdImpression(this.pageIndex);
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request code 500 or 301 whatever the resultCode, so a cancelled child screen
        // also triggers a reload.
        if (requestCode == 500 || requestCode == this.jobRequestCode) {
            this.getViewModel().loadRecords();
        }

    }


    /**
     * Finishes first, then overrides the transition so the screen slides out to the right.
     * onBackPressed uses the same animations.
     */
    public static final void closeWithAnimation(final JobApplyRecordActivity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.no_change, R.anim.right_out);
    }

    public static final JobApplyViewModel getViewModelOf(final JobApplyRecordActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.no_change, R.anim.right_out);
    }

    /**
     * Fills noRecordLoginLayout with the empty-list text and a button that goes to the job search
     * through listener type 0.
     */
    public static final void showEmptyState(final JobApplyRecordActivity activity) {
        View layout = activity.getCachedView(ViewIds.noRecordLoginLayout);
        View descriptionLabel = layout.findViewById(R.id.descriptionLabel);
        TextView label = (TextView)descriptionLabel;
        Intrinsics.checkNotNullExpressionValue(label, "noRecordLoginLayout.find\u2026w>(R.id.descriptionLabel)");
        label.setText((CharSequence)activity.getString(R.string.jobApplyRecordEmpty));
        layout = activity.getCachedView(ViewIds.noRecordLoginLayout);
        View btn = layout.findViewById(R.id.btn);
        Button button = (Button)btn;
        Intrinsics.checkNotNullExpressionValue(button, "this");
        button.setText((CharSequence)activity.getText(R.string.goToFindJob));
        button.setOnClickListener(activity.goToFindJobListener);
    }

    /**
     * Same layout as showEmptyState, but with the check-network text and a reload button; type 1
     * calls loadRecords again.
     */
    public static final void showNetworkError(final JobApplyRecordActivity activity) {
        View layout = activity.getCachedView(ViewIds.noRecordLoginLayout);
        View descriptionLabel = layout.findViewById(R.id.descriptionLabel);
        TextView label = (TextView)descriptionLabel;
        Intrinsics.checkNotNullExpressionValue(label, "noRecordLoginLayout.find\u2026w>(R.id.descriptionLabel)");
        label.setText((CharSequence)activity.getString(R.string.pleaseCheckNetWork));
        layout = activity.getCachedView(ViewIds.noRecordLoginLayout);
        View btn = layout.findViewById(R.id.btn);
        Button button = (Button)btn;
        Intrinsics.checkNotNullExpressionValue(button, "this");
        button.setText((CharSequence)activity.getString(R.string.reload));
        button.setOnClickListener(activity.reloadListener);
    }


}
