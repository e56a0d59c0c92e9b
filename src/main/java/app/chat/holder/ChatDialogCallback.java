/*
 * Handles the actions of the chat options bottom sheet for one chat room. Each handler first logs
 * a click event. It then opens a confirmation dialog held by ChatActivity, starts an unblock
 * request through the activity's ChatViewModel, opens a detail screen, or shows a toast built from
 * the Chat this callback was created with. All of them reach the activity through the
 * ChatInfoObserver, which installs a new instance on every Chat emission.
 */
package app.chat.holder;

import androidx.appcompat.app.AlertDialog;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Intent;

import app.chat.update.ChatViewModel;
import app.chat.update.HandleErrorConsumer;
import app.chat.update.ResponseStatusConsumer;
import app.chat.update.ShowLoadingConsumer2;
import app.ui.toast.CustomToast;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.requestParameter.UnblockCompanyData;
import tw.com.ixralor.model.data.responseData.Chat;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * 進階對話框事件
 */
public final class ChatDialogCallback implements ChatOptionsDialog.ChatOptionsListener {
    /**
     * Gives access to the activity whose dialogs, view model and stored company id the handlers
     * use.
     */
    public final ChatInfoObserver observer;
    /**
     * The Chat delivered with the emission that created this callback; its toast texts stay the
     * same until the next emission replaces the callback.
     */
    public final Chat chat;

    @Override
    public void onReportClick() {
        Utils.trackUserEvent(this.observer.activity.getAnalytics(), "click_more_report", "screen", "message_detail");
        // alertDialog must be set before the menu is used; otherwise this throws and dismiss() is
        // never reached.
        Dialog reportDialog = this.observer.activity.alertDialog;
        if (reportDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportDialog");
            throw null;
        } else {
            reportDialog.show();
            ChatActivity activity = this.observer.activity;
            ChatOptionsDialog bottomDialog = activity.getBottomDialog();
            bottomDialog.dismiss();
        }
    }

    @Override
    public void onCancelClick() {
        Utils.trackUserEvent(this.observer.activity.getAnalytics(), "click_cancel", "screen", "message_detail");
        ChatActivity activity = this.observer.activity;
        ChatOptionsDialog bottomDialog = activity.getBottomDialog();
        bottomDialog.dismiss();
    }

    @Override
    public void onDeleteClick() {
        Utils.trackUserEvent(this.observer.activity.getAnalytics(), "click_more_delete", "screen", "message_detail");
        ((AlertDialog) this.observer.activity.getDeleteChannelDialog()).show();
        ChatActivity activity = this.observer.activity;
        ChatOptionsDialog bottomDialog = activity.getBottomDialog();
        bottomDialog.dismiss();
    }

    @Override
    public void onBlockClick(boolean checkBlock) {
        Utils.trackUserEvent(this.observer.activity.getAnalytics(), "click_more_block", "screen", "message_detail");
        this.observer.activity.getBottomDialog().dismiss();
        // With checkBlock true the company is unblocked straight away; with false only the block
        // confirmation dialog is shown and nothing is sent.
        if (checkBlock) {
            ChatViewModel viewModel = this.observer.activity.getChatViewModel();
            // statusText holds the company id that ChatInfoObserver copies from
            // chat.getCompanyId(), so it is only set once the first Chat has arrived.
            String companyId = this.observer.activity.statusText;
            // Only the last of the five constructor arguments carries a value, the company id; the
            // other four are empty strings.
            UnblockCompanyData data = new UnblockCompanyData("", "", "", "", companyId);
            // The request runs on the io scheduler and its callbacks on the main thread. Loading,
            // response status and errors are all handled by the view model's doOn consumers, so
            // subscribe() takes no callbacks of its own.
            Disposable disposable = viewModel.otherRepository.unblockCompany(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ShowLoadingConsumer2(viewModel))
                    .doOnSuccess(new ResponseStatusConsumer<>(viewModel))
                    .doOnError(new HandleErrorConsumer(viewModel))
                    .subscribe();
            Intrinsics.checkNotNullExpressionValue(disposable, "otherRepository.unblockC…            }.subscribe()");
            // Adding the subscription to the view model's CompositeDisposable lets it be disposed
            // together with the view model's other requests.
            Utils.addToDisposables(disposable, viewModel.compositeDisposable);
            // The flag is set as soon as the request is subscribed, without waiting for its
            // result.
            this.observer.activity.reloadKeepState = true;
            ChatOptionsDialog bottomDialog = this.observer.activity.getBottomDialog();
            // This is a second dismiss(); the first one ran at the top of the method.
            bottomDialog.dismiss();
        } else {
            ((AlertDialog) this.observer.activity.getBlockCompanyDialog()).show();
        }

    }

    @Override
    public void onJobDetailCheck(boolean checkJobDetail) {
        Utils.trackUserEvent(this.observer.activity.getAnalytics(), "click_cancel", "screen", "message_detail");
        if (checkJobDetail) {
            // Opens JobDetailActivity through the activity, passing activity.jobId under the
            // "jobVacancyId" key.
            this.observer.activity.openFromBottomDialog(new Intent(), JobDetailActivity.class, "jobVacancyId", this.observer.activity.jobId);
        } else if (!checkJobDetail) {
            CustomToast toast = this.observer.activity.inputHelper;
            ChatActivity activity = this.observer.activity;
            String message = this.chat.getViewJobToast();
            toast.showBlueToast(activity, message);
        }

    }

    @Override
    public void onCompanyCheck(boolean checkCompany) {
        Utils.trackUserEvent(this.observer.activity.getAnalytics(), "click_cancel", "screen", "message_detail");
        if (checkCompany) {
            // The company id stored in statusText is passed under the "companyId" key.
            this.observer.activity.openFromBottomDialog(new Intent(), CompanyInfoActivity.class, "companyId", this.observer.activity.statusText);
        } else if (!checkCompany) {
            CustomToast toast = this.observer.activity.inputHelper;
            ChatActivity activity = this.observer.activity;
            String message = this.chat.getViewCompanyToast();
            toast.showBlueToast(activity, message);
        }

    }

    /**
     * Built by ChatInfoObserver.onChanged for each new Chat and set as the bottom sheet's
     * listener.
     */
    public ChatDialogCallback(ChatInfoObserver observer, Chat chat) {
        this.observer = observer;
        this.chat = chat;
    }
}
