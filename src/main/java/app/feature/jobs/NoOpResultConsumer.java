/*
 * Accepts any Retrofit response and does nothing with it. The static INSTANCE can be shared
 * because the class holds no state.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

public final class NoOpResultConsumer<T> implements Consumer<Response<?>> {

    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    public NoOpResultConsumer() {
    }

    @Override
    public final void accept(Response<?> response) {
    }
}
