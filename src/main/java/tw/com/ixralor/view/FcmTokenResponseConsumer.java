/*
 * Success handler for the FCM token chain that ends in checkVersion; it casts the result to a
 * Retrofit Response and does nothing more.
 */
package tw.com.ixralor.view;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

public final class FcmTokenResponseConsumer<T> implements Consumer {
    public static final FcmTokenResponseConsumer INSTANCE = new FcmTokenResponseConsumer<>();

    @Override
    public void accept(Object result) {
        Response response = (Response) result;
    }
}
