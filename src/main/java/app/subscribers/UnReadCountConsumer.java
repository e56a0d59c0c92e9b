/*
 * Takes a Retrofit response whose body is an UnReadCount and passes a non-null body to
 * BadgeCountManager.DEFAULT. A null body, as from an unsuccessful response, makes no call.
 */
package app.subscribers;

import app.network.logging.BadgeCountManager;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.UnReadCount;

public final class UnReadCountConsumer<T> implements Consumer {

    public static final UnReadCountConsumer INSTANCE = new UnReadCountConsumer<>();

    @Override
    public void accept(Object o) {

        UnReadCount unReadCount = (UnReadCount) ((Response) o).body();
        if (unReadCount != null) {

            BadgeCountManager.DEFAULT.setUnReadCount(unReadCount);
        }
    }
}
