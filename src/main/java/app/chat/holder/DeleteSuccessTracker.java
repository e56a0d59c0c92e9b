package app.chat.holder;

import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * Logs the "click_more_delete_success" event with screen "message_detail" for the activity behind
 * the delete action.
 */
public final class DeleteSuccessTracker extends l2.r.b.e implements l2.r.a.a<l2.n> {
    public final DeleteJobAction owner;

    public DeleteSuccessTracker(DeleteJobAction deleteJobAction) {
        super(0);
        this.owner = deleteJobAction;
    }

    @Override
    public Object a() {
        i2.e.b.n.d.a(ChatActivity.getFirebaseAnalytics(this.owner.owner.activity), "click_more_delete_success", "screen", "message_detail");
        return l2.n.a;
    }
}
