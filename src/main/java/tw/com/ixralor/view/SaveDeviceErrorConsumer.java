package tw.com.ixralor.view;

import k2.b.t.c_2;

/**
 * Ignores any device-id save error that outlasts the retries.
 */
public final class SaveDeviceErrorConsumer<T> implements c_2 {
    public static final SaveDeviceErrorConsumer INSTANCE = new SaveDeviceErrorConsumer<>();

    @Override
    public void a(Object result) {
        Throwable th = (Throwable) result;
    }
}
