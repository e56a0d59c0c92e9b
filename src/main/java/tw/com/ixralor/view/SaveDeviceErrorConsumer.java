/*
 * Error handler for the Android ID save in ApplicationObserver.onCreate; it casts the error to
 * Throwable and does nothing more.
 */
package tw.com.ixralor.view;

import io.reactivex.functions.Consumer;

public final class SaveDeviceErrorConsumer<T> implements Consumer {
    public static final SaveDeviceErrorConsumer INSTANCE = new SaveDeviceErrorConsumer<>();

    @Override
    public void accept(Object result) {
        Throwable th = (Throwable) result;
    }
}
