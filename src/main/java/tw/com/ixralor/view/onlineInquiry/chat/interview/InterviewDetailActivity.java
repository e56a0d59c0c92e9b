/*
 * Shows one interview's details. onCreate reads the interview id from the launching intent and
 * attaches two observers to the view model's detail and state live data. It then starts a
 * repository request whose loading, response and error steps are each passed to a handler that
 * holds the view model. The view model, loading dialog and toast helper are lazy, so each is built
 * at most once per activity instance and only when first read. Static helpers open an address in a
 * maps app and offer a phone call through a confirmation dialog, with a toast when no dialer is
 * found. The cancel icon and the back key both close the page with the same right-out transition.
 */
package tw.com.ixralor.view.onlineInquiry.chat.interview;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;
import app.interview.ui.DialPhoneAction;
import app.interview.ui.InterviewDetailBinder;
import app.interview.ui.InterviewDetailObserver;
import app.viewmodel.factory.InterviewViewModelFactory;
import app.interview.state.DetailErrorHandler;
import app.interview.state.DetailLoadingHandler;
import app.interview.state.DetailResponseHandler;
import app.interview.state.InterviewDetailViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import androidx.lifecycle.ViewModelProvider;

import app.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.InterviewData;
import tw.com.ixralor.view.CheckAPIActivity;

/**
 * 內容 : 面試站 - 面試詳細資訊頁面
 */
public final class InterviewDetailActivity extends CheckAPIActivity {
    /**
     * Per-instance cache from view id to found view, created on the first findCachedViewById call.
     */
    public HashMap _$_findViewCache;

    /**
     * The view model comes from a ViewModelProvider scoped to this activity, so it survives a
     * configuration change along with its disposable set.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());
    public final Lazy loadingDialog = LazyKt.lazy(new DialogInitializer());

    /**
     * Read in callPhone's error branch, so the CustomToast from HelperFactory is built only when
     * it is first needed.
     */
    public final Lazy messenger = LazyKt.lazy(HelperFactory.INSTANCE);

    /**
     * The address is parsed as a URI and first sent to the Google Maps package. If that launch
     * throws, the same view intent is sent without a package so the system can choose a handler.
     * Both launches go through DialogHelper with targetActivity, and a null first parameter throws
     * NullPointerException before either launch.
     */
    public static final void openMaps(InterviewDetailActivity activity, String address, Activity targetActivity) {
        if (activity == null) {
            throw null;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address))
                    .setPackage("com.google.android.apps.maps");
            DialogHelper.intentToActivityRightIn(targetActivity, intent);
        } catch (Exception exception) {
            // Fall back to any app that can handle the address
            DialogHelper.intentToActivityRightIn(targetActivity, new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
        }
    }

    /**
     * Forces the lazy delegate, so the first call builds the view model through
     * ViewModelInitializer.
     */
    public final InterviewDetailViewModel getViewModel() {
        return (InterviewDetailViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.online_inquiry_chat_interview_interview_detail_activity);
        Utils.changeStatusBarToWhite(this);
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // Read from the INTERVIEW_ID extra; if it is null, the check below throws before any
        // request starts.
        String interviewId = Utils.getIntentString(intent, "INTERVIEW_ID");
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed; the binder also keeps the id.
        this.getViewModel().detail.observe(this, new InterviewDetailBinder(this, interviewId));
        this.getViewModel().state.observe(this, new InterviewDetailObserver(this));
        InterviewDetailViewModel detailViewModel = this.getViewModel();
        if (interviewId == null) {
            Intrinsics.checkNotNullParameter(null, "interviewId");
            throw null;
        }
        // Clearing first disposes any request still held by this view model, such as one started
        // before a rotation recreated the activity, so two responses cannot arrive for one page.
        detailViewModel.disposables.clear();
        // Only the last field carries data, the interview id; the other four are empty strings.
        InterviewData data = new InterviewData("", "", "", "", interviewId);
        // The request runs on the IO scheduler and delivers on the main thread. The loading
        // handler fires on subscribe, then the response handler gets the result or the error
        // handler gets the failure.
        Disposable disposable = detailViewModel.repository.getRecord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new DetailLoadingHandler(detailViewModel))
                .subscribe(new DetailResponseHandler(detailViewModel), new DetailErrorHandler(detailViewModel));
        Intrinsics.checkNotNullExpressionValue(disposable, "interviewRepository.getI\u2026ING_FINISH\n            })");
        // Putting the disposable in the view model's set is what lets the clear above cancel it on
        // a later onCreate.
        Utils.addToDisposables(disposable, detailViewModel.disposables);
        ((ImageView) this.findCachedViewById(ViewIds.cancelIcon)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Logs a click_cancel event for the interview_detail screen before the
                        // page closes.
                        Utils.trackUserEvent(InterviewDetailActivity.getAnalytics(InterviewDetailActivity.this),
                                "click_cancel", "screen", "interview_detail");
                        DialogHelper.finishRightOut(InterviewDetailActivity.this);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes with the same right-out transition as the cancel icon and
        // returns true, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.finishRightOut(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Looks a view up once and reuses it. A null from findViewById is stored too, but because get
     * then returns null, the lookup runs again on the next call.
     */
    public View findCachedViewById(int viewId) {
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
     * Strips dashes and turns '#' into ','. For example, 02-2345-6789#123 becomes 0223456789,123.
     * The dialog shows the original number while DialPhoneAction gets the converted one. An
     * ActivityNotFoundException while building or showing the dialog shows jobPhoneCallNoFound in
     * a blue toast instead. A null phoneNo throws at replace, and that exception is not caught.
     */
    public static final void callPhone(InterviewDetailActivity activity, String phoneNo) {
        if (activity == null) {
            throw null;
        }
        try {
            String convertedPhoneNo = phoneNo.replace("-", "").replace("#", ",");
            Dialog dialog = DialogHelper.getPhoneCallDialog(activity, activity, new DialPhoneAction(activity, convertedPhoneNo), phoneNo);
            dialog.show();
        } catch (ActivityNotFoundException exception) {
            CustomToast toast = (CustomToast) activity.messenger.getValue();
            String message = activity.getString(R.string.jobPhoneCallNoFound);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.jobPhoneCallNoFound)");
            toast.showBlueToast(activity, message);
        }

    }

    /**
     * Static bridge that lets the anonymous click listener reach this activity's analytics
     * instance.
     */
    public static final FirebaseAnalytics getAnalytics(InterviewDetailActivity activity) {
        return activity.getAnalytics();
    }

    /**
     * Builds the view model with the shared InterviewViewModelFactory.factory through a
     * ViewModelProvider scoped to this activity.
     */
    private final class ViewModelInitializer extends Lambda<InterviewDetailViewModel> implements Function0<InterviewDetailViewModel> {
        private final InterviewDetailViewModel getViewModel() {
            InterviewDetailActivity activity = InterviewDetailActivity.this;
            InterviewViewModelFactory factoryHolder = InterviewViewModelFactory.INSTANCE;
            return (InterviewDetailViewModel) new ViewModelProvider(activity, InterviewViewModelFactory.factory).get(InterviewDetailViewModel.class);
        }

        @Override
        public InterviewDetailViewModel invoke() {
            return this.getViewModel();
        }

        public ViewModelInitializer() {
            super(0);
        }
    }

    /**
     * Creates the loading dialog through DialogHelper the first time loadingDialog is read.
     */
    private final class DialogInitializer extends Lambda<Dialog> implements Function0<Dialog> {
        @Override
        public Dialog invoke() {
            return DialogHelper.getLoadingDialog(InterviewDetailActivity.this);
        }

        public DialogInitializer() {
            super(0);
        }
    }
}
