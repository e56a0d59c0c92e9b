/*
 * Shows one job application record, chosen by the "applyID" intent extra, with delete and
 * online-inquiry actions. Without that extra the screen closes at once. When the extra is present,
 * onCreate sets up dialogs and observers, then fetches the record through the view model's
 * repository. The fetch marks loading on subscribe and passes the result to the view model, and
 * RecordContentObserver and RecordStatusObserver then react to its streams. The color helpers tint
 * the delete and inquiry controls, and the static accessors let the observer and action classes
 * reach this activity's record, view model and colors.
 */
package tw.com.ixralor.view.account.subPage.jobApplyRecordContent;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.ids.ViewIds;
import app.viewmodel.factory.MainViewModelFactory;
import app.feature.jobs.ErrorLogConsumer;
import app.feature.jobs.IgnoreResultConsumer;
import app.feature.jobs.JobApplyRecordConsumer;
import app.feature.jobs.JobApplyRecordViewModel;
import app.feature.jobs.LoadingStateConsumer;
import app.ui.permission.DialogHelper;
import app.main.core.ui.account.subpage.jobapplyrecord.DeleteRecordAction;
import app.main.core.ui.account.subpage.jobapplyrecord.JobApplyBackClickListener;
import app.main.core.ui.account.subpage.jobapplyrecord.LoadingDialogObserver;
import app.main.core.ui.account.subpage.jobapplyrecord.RecordContentObserver;
import app.main.core.ui.account.subpage.jobapplyrecord.RecordStatusObserver;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.JobApplyRecordContent;
import tw.com.ixralor.view.CheckAPIActivity;

public final class JobApplyRecordContentActivity extends CheckAPIActivity {


    /**
     * No locking, so it must first be read on one thread; here that is the main thread in
     * onCreate. Scoped to this activity through the shared factory.
     */
    public final Lazy viewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<JobApplyRecordViewModel>() {
        @Override
        public JobApplyRecordViewModel invoke() {
            JobApplyRecordContentActivity activity = JobApplyRecordContentActivity.this;
            return (JobApplyRecordViewModel) new androidx.lifecycle.ViewModelProvider(activity, MainViewModelFactory.instance).get(JobApplyRecordViewModel.class);
        }
    });

    public final JobApplyRecordViewModel getViewModel() {
        return (JobApplyRecordViewModel)this.viewModelLazy.getValue();
    }

    public HashMap viewCache;
    /**
     * Never assigned in this class. getJobApplyRecordContent throws
     * UninitializedPropertyAccessException while it is null.
     */
    public JobApplyRecordContent jobApplyRecordContent;
    public Dialog loadingDialog;
    /**
     * Built once in onCreate with DeleteRecordAction as its callback and reused after that.
     */
    public Dialog deleteCheckDialog;

    /**
     * Same lazy cache as the list screen: it must be used after setContentView, and a null lookup
     * is retried on every call.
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
        this.setContentView(R.layout.account_subpage_job_apply_record_content_activity);
        ImageButton backImage = (ImageButton)this.getCachedView(ViewIds.backImage);
        backImage.setOnClickListener(new JobApplyBackClickListener((JobApplyRecordContentActivity) this));
        // Starting state: updateDeleteState(true) tints delete with colorPrimary.
        // setOnlineInquiryEnabled(true) enables the inquiry layout and tints it with the job-text
        // color.
        this.updateDeleteState(true);
        this.setOnlineInquiryEnabled(true);
        this.deleteCheckDialog = DialogHelper.getCheckDialog(this, new DeleteRecordAction((JobApplyRecordContentActivity) this), R.color.colorPrimary, R.color.colorBlack_B2, getString(R.string.delete), getString(R.string.cancel), getString(R.string.dialogRemind), getString(R.string.dialogDelete));
        this.loadingDialog = DialogHelper.getLoadingDialog(this);
        // The observers are attached before the request starts, so the loading state set in
        // doOnSubscribe reaches LoadingDialogObserver.
        this.getViewModel().loading.observe(this, new LoadingDialogObserver((JobApplyRecordContentActivity) this));
        this.getViewModel().recordContent.observe(this, new RecordContentObserver((JobApplyRecordContentActivity) this));
        this.getViewModel().loadState.observe(this, new RecordStatusObserver((JobApplyRecordContentActivity) this));
        // A missing extra closes the screen with the same slide-out as back, and no request is
        // made.
        String applyID = this.getIntent().getStringExtra("applyID");
        if (applyID != null) {
            JobApplyRecordViewModel viewModel = this.getViewModel();
            // The id must be set on contentData first, because the same object is passed to
            // getApplyRecordContent.
            viewModel.contentData.setId(applyID);
            // Subscribe to the repository and keep the subscription with the view model's disposables
            io.reactivex.disposables.Disposable disposable = viewModel.jobApplyRepository.getApplyRecordContent(viewModel.contentData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingStateConsumer(viewModel)).doOnSuccess(new JobApplyRecordConsumer<>(viewModel)).subscribe(IgnoreResultConsumer.INSTANCE, new ErrorLogConsumer(viewModel));
            Intrinsics.checkNotNullExpressionValue(disposable, "jobApplyRepository.getJo\u2026ackTrace()\n            })");
            Utils.addToDisposables(disposable, viewModel.disposables);
        } else {
            this.finish();
            this.overridePendingTransition(R.anim.no_change, R.anim.right_out);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.no_change, R.anim.right_out);
    }

    /**
     * Kotlin-style lateinit read: it throws UninitializedPropertyAccessException if the record has
     * not been set yet.
     */
    public static final JobApplyRecordContent getJobApplyRecordContent(final JobApplyRecordContentActivity activity) {
        JobApplyRecordContent content = activity.jobApplyRecordContent;
        if (content == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("jobApplyRecordContent");
            throw null;
        }

        return content;
    }

    /**
     * Static bridges so that classes holding this activity can recolor the delete and inquiry
     * controls.
     */
    public static final void applyDeleteColorFor(final JobApplyRecordContentActivity activity, boolean activate) {
        activity.applyDeleteColor(activate);
    }

    public static final JobApplyRecordViewModel getViewModelOf(final JobApplyRecordContentActivity activity) {
        return activity.getViewModel();
    }

    public static final void applyOnlineInquiryColorFor(final JobApplyRecordContentActivity activity, boolean activate) {
        activity.applyOnlineInquiryColor(activate);
    }

    /**
     * Enabling turns the layout on and applies the inactive inquiry palette. Disabling turns the
     * layout off and greys both the icon and the label, because the tint is not derived from the
     * enabled state.
     */
    public final void setOnlineInquiryEnabled(boolean enable) {
        LinearLayout onlineInquiryLayout = (LinearLayout)this.getCachedView(ViewIds.onlineInquiryLayout);
        Intrinsics.checkNotNullExpressionValue(onlineInquiryLayout, "onlineInquiryLayout");
        onlineInquiryLayout.setEnabled(enable);
        if (enable) {
            this.applyOnlineInquiryColor(false);
        } else {
            AppCompatImageView onlineInquiryIcon = (AppCompatImageView)this.getCachedView(ViewIds.onlineInquiryIcon);
            onlineInquiryIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccountJobApplyReocrdContentDisEnable), PorterDuff.Mode.SRC_IN);
            AppCompatCheckedTextView onlineInquiryLabel = (AppCompatCheckedTextView)this.getCachedView(ViewIds.onlineInquiryLabel);
            onlineInquiryLabel.setTextColor(ContextCompat.getColor(this, R.color.colorAccountJobApplyReocrdContentDisEnable));
        }

    }

    /**
     * Changes colors only; the delete controls stay enabled either way. true gives colorPrimary
     * through applyDeleteColor(false), and false gives the disabled grey. The Timber lines only
     * log debug text.
     */
    public final void updateDeleteState(boolean isRecordByJobBank) {
        if (isRecordByJobBank) {
            this.applyDeleteColor(false);
            Object[] args = new Object[0];
            timber.log.Timber.d("hello", args);
        } else {
            Object[] args = new Object[0];
            timber.log.Timber.d("hello false", args);
            AppCompatImageView deleteIcon = (AppCompatImageView)this.getCachedView(ViewIds.deleteIcon);
            deleteIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccountJobApplyReocrdContentDisEnable), PorterDuff.Mode.SRC_IN);
            AppCompatTextView deleteLabel = (AppCompatTextView)this.getCachedView(ViewIds.deleteLabel);
            deleteLabel.setTextColor(ContextCompat.getColor(this, R.color.colorAccountJobApplyReocrdContentDisEnable));
        }

    }

    /**
     * activate picks the online-inquiry active color, and otherwise the job-text color. SRC_IN
     * keeps the icon's shape and replaces its pixels with the chosen color.
     */
    public final void applyOnlineInquiryColor(boolean activate) {
        int colorRes;
        if (activate) {
            colorRes = R.color.colorAccountJobApplyReocrdContentOnlineInqiryActive;
        } else {
            colorRes = R.color.colorAccountJobApplyReocrdContentJobTextActive;
        }

        final int color = ContextCompat.getColor(this, colorRes);
        AppCompatCheckedTextView onlineInquiryLabel = (AppCompatCheckedTextView)this.getCachedView(ViewIds.onlineInquiryLabel);
        onlineInquiryLabel.setTextColor(color);
        AppCompatImageView onlineInquiryIcon = (AppCompatImageView)this.getCachedView(ViewIds.onlineInquiryIcon);
        onlineInquiryIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * activate picks the delete-active color, and otherwise colorPrimary. Label text and icon tint
     * always get the same color.
     */
    public final void applyDeleteColor(boolean activate) {
        int colorRes;
        if (activate) {
            colorRes = R.color.colorAccountJobApplyReocrdContentDeleteActive;
        } else {
            colorRes = R.color.colorPrimary;
        }

        final int color = ContextCompat.getColor(this, colorRes);
        AppCompatTextView deleteLabel = (AppCompatTextView)this.getCachedView(ViewIds.deleteLabel);
        deleteLabel.setTextColor(color);
        AppCompatImageView deleteIcon = (AppCompatImageView)this.getCachedView(ViewIds.deleteIcon);
        deleteIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }


}
