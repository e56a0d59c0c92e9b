/*
 * Handles the submit click on the cancellation screen: it reads the reply text, builds a
 * cancellation request for the stored interview id, and starts the request through the activity's
 * view model. The request runs on the io scheduler and reports back on the main thread. There the
 * view model's handlers take it through loading, success and error. The subscription is added to
 * the view model's disposables, next to anything else kept there.
 */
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
        AppCompatEditText replyContentText = (AppCompatEditText) this.activity.findCachedViewById(ViewIds.replyContentText);
        Intrinsics.checkNotNullExpressionValue(replyContentText, "replyContentText");
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        String reply = String.valueOf(replyContentText.getText());
        if (viewModel == null) {
            throw null;
        }
        if (interviewId == null) {
            Intrinsics.checkNotNullParameter(null, "interviewId");
            throw null;
        }
        // Only the interview id, the CANCELLATION status and the reply are filled in. The four
        // leading fields are empty strings.
        ChangeInterviewStateData data = new ChangeInterviewStateData("", "", "", "", interviewId,
                InterviewStatus.CANCELLATION, reply);
        // clear() runs before the new subscription is added, so the container holds this request
        // and not requests from earlier taps.
        viewModel.disposables.clear();
        // doOnSubscribe fires before the request starts, so the loading state comes first.
        // subscribe() takes no callbacks because the doOnSuccess and doOnError steps handle
        // success and failure.
        Disposable disposable = viewModel.repository.changeInterviewState(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowLoadingOnSubscribe(viewModel)).doOnSuccess(new ChangeStatusResponseHandler<>(viewModel))
                .doOnError(new ChangeStatusErrorHandler(viewModel)).subscribe();
        Intrinsics.checkNotNullExpressionValue(disposable, "interviewRepository.chan\u2026            }.subscribe()");
        Utils.addToDisposables(disposable, viewModel.disposables);
    }
}
