/*
 * Takes any Retrofit response and does nothing with it. INSTANCE is a shared instance to pass
 * where a success callback with no effect is needed.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

public final class EmptyResultConsumer<T> implements Consumer<Response<?>> {

    public static final EmptyResultConsumer INSTANCE = new EmptyResultConsumer();

    public EmptyResultConsumer() {
    }

    @Override
    public final void accept(Response<?> response) {
    }
}
