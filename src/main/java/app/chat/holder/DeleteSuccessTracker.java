/*
 * Logs the delete-success analytics event for the message detail screen. It reaches the analytics
 * object through the owning activity of the DeleteJobAction.
 */
package app.chat.holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.Utils;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class DeleteSuccessTracker extends Lambda<Unit> implements Function0<Unit> {
    public final DeleteJobAction owner;

    public DeleteSuccessTracker(DeleteJobAction deleteJobAction) {
        super(0);
        this.owner = deleteJobAction;
    }

    @Override
    public Unit invoke() {
        // The event name and the screen key and value are fixed strings.
        Utils.trackUserEvent(this.owner.owner.getAnalytics(), "click_more_delete_success", "screen", "message_detail");
        return Unit.INSTANCE;
    }
}
