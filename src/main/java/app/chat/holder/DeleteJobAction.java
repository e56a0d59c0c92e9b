/*
 * Deletes the current job's chat group when this no-argument callback is invoked. It flags the
 * activity to keep its state on reload. It then sends the delete request for the activity's job id
 * on the IO scheduler and observes the result on the main thread. The view model's timer is
 * stopped on subscribe and restarted on error. On success, an OnLoadConsumer runs with a
 * DeleteSuccessTracker that logs the analytics event.
 */
package app.chat.holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.chat.update.ChatViewModel;
import app.chat.update.OnLoadConsumer;
import app.chat.update.RestartTimerOnError;
import app.chat.update.StopTimerOnSubscribe;
import tw.com.ixralor.model.data.requestParameter.pageItem.DeleteOnlineInquiryGroupData;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class DeleteJobAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatActivity owner;

    public DeleteJobAction(ChatActivity chatJobOwner) {
        super(0);
        this.owner = chatJobOwner;
    }

    @Override
    public Unit invoke() {
        ChatActivity activity = this.owner;
        // This is set before the view model check, so it stays set even when the method then
        // throws.
        activity.reloadKeepState = true;
        ChatViewModel chatViewModel = activity.chatViewModel;
        if (chatViewModel != null) {
            String jobId = activity.jobId;
            // The tracker is handed to OnLoadConsumer below so the success path can log the delete
            // event.
            DeleteSuccessTracker deleteSuccessTracker = new DeleteSuccessTracker(this);
            if (jobId == null) {
                Intrinsics.checkNotNullParameter(null, "jobId");
                throw null;
            }
            // The empty lambdas given to subscribe leave the result and the error to the doOn
            // callbacks alone.
            Disposable disposable = chatViewModel.chatRepository.deleteGroup(new DeleteOnlineInquiryGroupData("", "", "", "", jobId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new StopTimerOnSubscribe(chatViewModel)).doOnSuccess(new OnLoadConsumer<>(chatViewModel, deleteSuccessTracker)).doOnError(new RestartTimerOnError(chatViewModel)).subscribe(result -> { }, throwable -> { });
            Intrinsics.checkNotNullExpressionValue(disposable, "chatRepository.deleteOnl…            }.subscribe()");
            Utils.addToDisposables(disposable, chatViewModel.compositeDisposable);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
        throw null;
    }
}
