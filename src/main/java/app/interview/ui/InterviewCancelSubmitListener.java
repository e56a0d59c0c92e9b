package app.interview.ui;

import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;
import app.interview.state.ChangeStatusErrorHandler;
import app.interview.state.ChangeStatusResponseHandler;
import app.interview.state.InterviewStateViewModel;
import app.interview.state.ShowLoadingOnSubscribe;
import tw.com.ixralor.model.data.requestParameter.ChangeInterviewStateData;
import tw.com.ixralor.model.data.requestParameter.InterviewStatus;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewCancellationActivity;

public final class InterviewCancelSubmitListener implements View.OnClickListener {
    public final String interviewId;
    public final InterviewCancellationActivity activity;

    public InterviewCancelSubmitListener(InterviewCancellationActivity interviewCancellationActivity, String str) {
        this.activity = interviewCancellationActivity;
        this.interviewId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InterviewStateViewModel viewModel = this.activity.getViewModel();
        String interviewId = this.interviewId;
        AppCompatEditText replyContentText = (AppCompatEditText) this.activity.findCachedView(ViewIds.replyContentText);
        Intrinsics.checkNotNullExpressionValue(replyContentText, "replyContentText");
        // The reply is read before the checks and sent exactly as typed. Send is enabled only when
        // the text is non-empty.
        String reply = String.valueOf(replyContentText.getText());
        if (viewModel == null) {
            throw null;
        }
        if (interviewId == null) {
            Intrinsics.checkNotNullParameter(null, "interviewId");
            throw null;
        }
        // The interview id and the reply travel with the CANCELLATION status. The other slots are
        // left null.
        ChangeInterviewStateData data = new ChangeInterviewStateData(null, null, null, null, interviewId,
                InterviewStatus.CANCELLATION, reply, 15, null);
        // Runs on the view model's disposables before each new request is subscribed.
        viewModel.disposables.a();
        Disposable disposable = viewModel.interviewRepository.changeInterviewState(data).b(Schedulers.io()).a(AndroidSchedulers.mainThread())
                .b(new ShowLoadingOnSubscribe(viewModel)).c(new ChangeStatusResponseHandler<>(viewModel))
                .a(new ChangeStatusErrorHandler(viewModel)).b();
        Intrinsics.checkNotNullExpressionValue(disposable, "interviewRepository.chan\u2026            }.subscribe()");
        // The subscription is tied to viewModel.disposables, so it shares their lifetime.
        Utils.addToDisposables(disposable, viewModel.disposables);
    }
}
