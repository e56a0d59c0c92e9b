package app.chat.holder;

import app.chat.update.ChatViewModel;
import app.chat.update.OnLoadConsumer;
import app.chat.update.RestartTimerOnError;
import app.chat.update.StopTimerOnSubscribe;
import tw.com.ixralor.model.data.requestParameter.pageItem.DeleteOnlineInquiryGroupData;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * Deletes the inquiry group for the current job and logs the success event through
 * DeleteSuccessTracker.
 */
public final class DeleteJobAction extends l2.r.b.e implements l2.r.a.a<l2.n> {
    public final ChatJobOwner owner;

    public DeleteJobAction(ChatJobOwner chatJobOwner) {
        super(0);
        this.owner = chatJobOwner;
    }

    @Override
    public Object a() {
        ChatActivity activity = this.owner.activity;
        // This is set before the view model check, so the flag stays true even when the method
        // then throws.
        activity.reloadKeepState = true;
        ChatViewModel chatViewModel = activity.chatViewModel;
        if (chatViewModel != null) {
            String jobId = activity.jobId;
            DeleteSuccessTracker deleteSuccessTracker = new DeleteSuccessTracker(this);
            // A null jobId throws before any request is made. The tracker created above is then
            // unused.
            if (jobId == null) {
                l2.r.b.d.a("jobId");
                throw null;
            }
            k2.b.r.b disposable = chatViewModel.chatRepository.deleteOnlineInquiryGroup(new DeleteOnlineInquiryGroupData(null, null, null, null, jobId, 15, null)).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new StopTimerOnSubscribe(chatViewModel)).c(new OnLoadConsumer<>(chatViewModel, deleteSuccessTracker)).a(new RestartTimerOnError(chatViewModel)).b();
            l2.r.b.d.a(disposable, "chatRepository.deleteOnl…            }.subscribe()");
            i2.e.b.n.d.a(disposable, chatViewModel.compositeDisposable);
            return l2.n.a;
        }
        l2.r.b.d.c("chatViewModel");
        throw null;
    }
}
