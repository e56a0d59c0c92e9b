/*
 * Submits a job report from the chat screen and shows report errors as toasts. submitReport reads
 * the view model and job id from ChatActivity and sends the report on the IO scheduler, with
 * results on the main thread. Loading is shown on subscribe, ReportJobConsumer handles success,
 * and loading is hidden on error. The subscription joins the view model's composite disposable,
 * and the report dialog closes right away.
 */
package app.chat.holder;

import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;

import app.chat.update.ChatViewModel;
import app.chat.update.HideLoadingOnErrorConsumer;
import app.chat.update.ReportJobConsumer;
import app.chat.update.ShowLoadingOnSubscribe;
import app.jobdetail.ui.ReportCallback;
import tw.com.ixralor.model.data.requestParameter.ReportData;
import tw.com.ixralor.model.data.requestParameter.ReportKind;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class ReportListener implements ReportCallback {
  public final ChatActivity activity;

  public ReportListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void submitReport(ReportKind reportKind, String text) {
    if (reportKind == null) {
      Intrinsics.checkNotNullParameter(null, "reportId");
      throw null;
    } else if (text != null) {
      ChatViewModel chatViewModel = this.activity.getChatViewModel();
      String jobId = this.activity.jobId;
      if (chatViewModel == null) {
        throw null;
      } else if (jobId == null) {
        Intrinsics.checkNotNullParameter(null, "jobId");
        throw null;
      } else {
        Disposable disposable = chatViewModel.otherRepository.reportJob(new ReportData("", "", "", "", jobId, reportKind, text)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ShowLoadingOnSubscribe(chatViewModel)).doOnSuccess(new ReportJobConsumer<>(chatViewModel)).doOnError(new HideLoadingOnErrorConsumer(chatViewModel)).subscribe();
        Intrinsics.checkNotNullExpressionValue(disposable, "otherRepository.reportJo…\n            .subscribe()");
        Utils.addToDisposables(disposable, chatViewModel.compositeDisposable);
        // The dialog is dismissed as soon as the request starts, without waiting for the result. A
        // null dialog throws after the request has already been started.
        Dialog dialog = this.activity.alertDialog;
        if (dialog != null) {
          dialog.dismiss();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("reportDialog");
          throw null;
        }
      }
    } else {
      Intrinsics.checkNotNullParameter(null, "description");
      throw null;
    }
  }

  @Override
  public void showError(String str) {
    if (str != null) {
      activity.inputHelper.showBlueToast(activity, str);
    } else {
      Intrinsics.checkNotNullParameter(null, "message");
      throw null;
    }
  }
}
