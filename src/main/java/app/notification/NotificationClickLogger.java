/*
 * Success consumer for a notification-click request that logs the body's result field at debug
 * level. Responses with no body, such as non-2xx statuses, are skipped without logging.
 */
package app.notification;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.NotificationClickResponse;

public final class NotificationClickLogger<T> implements Consumer {
    public static final NotificationClickLogger INSTANCE = new NotificationClickLogger();

    public NotificationClickLogger() {
    }

    @Override
    public void accept(Object o) {
        NotificationClickResponse data = (NotificationClickResponse) ((Response) o).body();
        if (data != null) {
            Timber.d("myViewData data :" + data.getResult(), new Object[0]);
        }
    }
}
