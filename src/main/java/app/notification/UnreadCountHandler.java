package app.notification;

import app.network.logging.BadgeCountManager;

import p2.x;

import tw.com.ixralor.model.data.responseData.UnReadCount;

public final class UnreadCountHandler<T> implements k2.b.t.c_2 {
    public static final UnreadCountHandler INSTANCE = new UnreadCountHandler();

    public UnreadCountHandler() {
    }

    @Override
    public void a(Object o) {
        x it = (x) o;
        q2.a.a.d.a("Hello post", new Object[0]);
        UnReadCount data = (UnReadCount) it.b;
        // A missing body or a non-empty message leaves the badge count unchanged; only a
        // message-free UnReadCount reaches BadgeCountManager.
        if (data != null) {
            CharSequence message = data.getMessage();
            // a message means the request failed
            if (message == null || message.length() == 0) {
                data.getLetterUnreadNum();
                data.getVisitUnreadNum();
                BadgeCountManager.unreadCount.b(data);
            }
        }
    }
}
