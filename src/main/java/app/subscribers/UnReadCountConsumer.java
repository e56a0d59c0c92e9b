package app.subscribers;

import app.network.logging.BadgeCountManager;

import p2.x;

import tw.com.ixralor.model.data.responseData.UnReadCount;

public final class UnReadCountConsumer<T> implements k2.b.t.c_2 {

    public static final UnReadCountConsumer INSTANCE = new UnReadCountConsumer<>();

    @Override
    public void a(Object o) {

        UnReadCount unReadCount = (UnReadCount) ((x) o).b;
        // A null body leaves the stored unread count as it was.
        if (unReadCount != null) {

            BadgeCountManager.DEFAULT.setUnReadCount(unReadCount);
        }
    }
}
