/*
 * Sends an interview rejection. On click it builds a ChangeInterviewStateData with status REJECT,
 * the stored interview id and the reply text, then sends it through the view model's repository.
 * The request runs on the io scheduler and its callbacks on the main thread, with loading,
 * response and error handlers that each take the view model.
 */
package app.interview.ui;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;
import app.interview.state.InterviewListViewModel;
import app.interview.state.ListErrorHandler;
import app.interview.state.ListNoOpConsumer;
import app.interview.state.ListResponseHandler;
import app.interview.state.ListShowLoadingHandler;
import app.util.Utils;

import tw.com.ixralor.model.data.requestParameter.ChangeInterviewStateData;
import tw.com.ixralor.model.data.requestParameter.InterviewStatus;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewRejectActivity;

// 點擊送出按鈕要做的事
public final class RejectSubmitListener implements View.OnClickListener {
    public final InterviewRejectActivity activity;
    public final String interviewId;

    public RejectSubmitListener(InterviewRejectActivity activity, String interviewId) {
        this.activity = activity;
        this.interviewId = interviewId;
    }

    @Override
    public final void onClick(View v) {
        InterviewListViewModel viewModel = activity.getViewModelProvider();
        AppCompatEditText replyContentText = (AppCompatEditText) activity.findCachedViewById(ViewIds.replyContentText);
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String reply = String.valueOf(replyContentText.getText());
        // The first four fields go out as empty strings; only the id, status and reply carry data.
        ChangeInterviewStateData data = new ChangeInterviewStateData("", "", "", "", interviewId,
                InterviewStatus.REJECT, reply);
        // Done before subscribing, so the new disposable added below is not cleared along with the
        // older ones.
        viewModel.disposables.clear();
        // The response is handled in doOnSuccess and the success consumer does nothing more;
        // errors go to ListErrorHandler.
        Disposable disposable = viewModel.repository.changeInterviewState(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ListShowLoadingHandler(viewModel))
                .doOnSuccess(new ListResponseHandler<>(viewModel))
                .subscribe(ListNoOpConsumer.INSTANCE, new ListErrorHandler(viewModel));
        Utils.addTo(disposable, viewModel.disposables);
    }
}
