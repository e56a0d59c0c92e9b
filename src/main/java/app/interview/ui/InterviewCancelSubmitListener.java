package app.interview.ui;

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
        l2.r.b.d.a(replyContentText, "replyContentText");
        // The reply is read before the checks and sent exactly as typed. Send is enabled only when
        // the text is non-empty.
        String reply = String.valueOf(replyContentText.getText());
        if (viewModel == null) {
            throw null;
        }
        if (interviewId == null) {
            l2.r.b.d.a("interviewId");
            throw null;
        }
        // The interview id and the reply travel with the CANCELLATION status. The other slots are
        // left null.
        ChangeInterviewStateData data = new ChangeInterviewStateData(null, null, null, null, interviewId,
                InterviewStatus.CANCELLATION, reply, 15, null);
        // Runs on the view model's disposables before each new request is subscribed.
        viewModel.disposables.a();
        k2.b.r.b disposable = viewModel.interviewRepository.changeInterviewState(data).b(k2.b.x.a.c).a(k2.b.q.a.a.a())
                .b(new ShowLoadingOnSubscribe(viewModel)).c(new ChangeStatusResponseHandler<>(viewModel))
                .a(new ChangeStatusErrorHandler(viewModel)).b();
        l2.r.b.d.a(disposable, "interviewRepository.chan\u2026            }.subscribe()");
        // The subscription is tied to viewModel.disposables, so it shares their lifetime.
        i2.e.b.n.d.a(disposable, viewModel.disposables);
    }
}
