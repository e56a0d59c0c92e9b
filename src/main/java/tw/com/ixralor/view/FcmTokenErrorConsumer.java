/*
 * Error handler for the FCM token chain in ApplicationObserver; it casts the error to Throwable
 * and takes no other action.
 */
package tw.com.ixralor.view;

import io.reactivex.functions.Consumer;

public final class FcmTokenErrorConsumer<T> implements Consumer {
    public static final FcmTokenErrorConsumer INSTANCE = new FcmTokenErrorConsumer<>();

    @Override
    public void accept(Object result) {
        Throwable th = (Throwable) result;
    }
}
