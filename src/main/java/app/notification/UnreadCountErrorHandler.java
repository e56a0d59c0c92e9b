/*
 * Error consumer for the unread-count request that casts the throwable and drops it, so a failure
 * publishes no new count.
 */
package app.notification;

import io.reactivex.functions.Consumer;

public final class UnreadCountErrorHandler<T> implements Consumer {
    public static final UnreadCountErrorHandler INSTANCE = new UnreadCountErrorHandler();

    public UnreadCountErrorHandler() {
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
    }
}
