/*
 * Error consumer that logs the throwable's string form at debug level and publishes nothing; the
 * single shared instance holds no state.
 */
package app.notification;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class NotificationErrorLogger<T> implements Consumer {
    public static final NotificationErrorLogger INSTANCE = new NotificationErrorLogger();

    public NotificationErrorLogger() {
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        Timber.d("myViewData data :" + it, new Object[0]);
    }
}
