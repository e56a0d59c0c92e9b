package tw.com.ixralor.view;

import k2.b.t.c_2;

/**
 * Ignores the result of saving the device id.
 */
public final class SaveDeviceSuccessConsumer<T> implements c_2 {
    public static final SaveDeviceSuccessConsumer INSTANCE = new SaveDeviceSuccessConsumer<>();

    @Override
    public void a(Object result) {
        Boolean bool = (Boolean) result;
    }
}
