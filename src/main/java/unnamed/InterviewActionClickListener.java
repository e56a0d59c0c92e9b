/*
 * Handles accept and cancel clicks on an interview message in chat, chosen by actionType. Each
 * click logs an analytics event, greys out the given button and works through the
 * InterviewViewHolder's ChatViewModel with the interview id taken from interviewContent. Accepting
 * sends an ACCEPT state change through the interview repository, while cancelling hands the id to
 * getInterviewStatus. Both actions end with avoidDoubleClick on the clicked view.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.permission.DialogHelper;
import app.chat.holder.InterviewViewHolder;
import app.chat.update.ChatViewModel;
import app.chat.update.HideLoadingConsumer;
import app.chat.update.IgnoreResultConsumer;
import app.chat.update.ResultDispatchConsumer;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.ChangeInterviewStateData;
import tw.com.ixralor.model.data.requestParameter.InterviewStatus;
import tw.com.ixralor.model.data.responseData.InterviewContent;
import app.util.Utils;

public final class InterviewActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object analytics;
    public final Object button;
    public final Object interviewContent;
    public final Object presenter;
    /**
     * Holds the accept request started by the last click on this listener, so that a later click
     * can dispose it first.
     */
    private Disposable acceptDisposable;

    @Override
    public final void onClick(View view) {
        switch(this.actionType) {
            case 0: {
                Utils.trackUserEvent((FirebaseAnalytics)this.analytics, "click_interview_accept", "screen", "message_detail");
                // Disabling the clicked view stops further accept clicks from reaching this
                // listener.
                view.setEnabled(false);
                ((AppCompatButton)this.button).setBackgroundResource(R.drawable.btn_disable_orange_background);
                ChatViewModel viewModel = ((InterviewViewHolder)this.presenter).viewModel;
                String interviewId = ((InterviewContent)this.interviewContent).getId();
                InterviewStatus status = InterviewStatus.ACCEPT;
                // every argument except interviewId and status keeps its default
                ChangeInterviewStateData data = new ChangeInterviewStateData("", "", "", "", interviewId, status, "");
                // Any previous accept request is disposed, so at most one accept subscription from
                // this listener stays live.
                if (acceptDisposable != null) {
                    acceptDisposable.dispose();
                }
                // Work runs on the io scheduler with callbacks on the main thread. Success goes to
                // ResultDispatchConsumer and errors go to HideLoadingConsumer. Because subscribe
                // is given an empty error consumer, an error is not passed on to RxJava's global
                // error handler.
                Disposable disposable = viewModel.interviewRepository.changeInterviewState(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(IgnoreResultConsumer.INSTANCE).doOnSuccess(new ResultDispatchConsumer<>(viewModel))
                        .doOnError(new HideLoadingConsumer(viewModel)).subscribe(result -> { }, error -> { });
                acceptDisposable = disposable;
                // The subscription is held in viewModel.compositeDisposable together with the view
                // model's other subscriptions.
                Utils.addTo(disposable, viewModel.compositeDisposable);
                DialogHelper.avoidDoubleClick(view);
                break;
            }
            case 1: {
                Utils.trackUserEvent((FirebaseAnalytics)this.analytics, "click_interview_cancel", "screen", "message_detail");
                // Cancelling changes only the button's text colour, whereas accepting swaps its
                // background and disables the view.
                Utils.setTextColorRes((AppCompatButton)this.button, R.color.colorDisableReject);
                ChatViewModel viewModel = ((InterviewViewHolder)this.presenter).viewModel;
                String interviewId = ((InterviewContent)this.interviewContent).getId();
                viewModel.getInterviewStatus(interviewId, "4");
                DialogHelper.avoidDoubleClick(view);
                break;
            }
            default:
                throw null;
        }

    }

    public InterviewActionClickListener(int actionType, Object presenter, Object analytics, Object button, Object interviewContent) {
        this.actionType = actionType;
        this.presenter = presenter;
        this.analytics = analytics;
        this.button = button;
        this.interviewContent = interviewContent;
    }
}
