/*
 * Success handler for that same device id save; it casts the result to Boolean and takes no other
 * action.
 */
package tw.com.ixralor.view;

import io.reactivex.functions.Consumer;

public final class SaveDeviceSuccessConsumer<T> implements Consumer {
    public static final SaveDeviceSuccessConsumer INSTANCE = new SaveDeviceSuccessConsumer<>();

    @Override
    public void accept(Object result) {
        Boolean bool = (Boolean) result;
    }
}
