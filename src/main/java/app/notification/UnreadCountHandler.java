/*
 * Success consumer for the unread-count request. When the body parsed and carries no message, it
 * publishes the whole UnReadCount object to the shared BadgeCountManager.unreadCount.
 */
package app.notification;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

import app.network.logging.BadgeCountManager;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.UnReadCount;

public final class UnreadCountHandler<T> implements Consumer {
    public static final UnreadCountHandler INSTANCE = new UnreadCountHandler();

    public UnreadCountHandler() {
    }

    @Override
    public void accept(Object o) {
        Response it = (Response) o;
        Timber.d("Hello post", new Object[0]);
        UnReadCount data = (UnReadCount) it.body();
        if (data != null) {
            CharSequence message = data.getMessage();
            // a message means the request failed
            if (message == null || message.length() == 0) {
                // The two getter results are discarded, so observers read the letter and visit
                // counts from the published object.
                data.getLetterUnreadNum();
                data.getVisitUnreadNum();
                BadgeCountManager.unreadCount.setValue(data);
            }
        }
    }
}
