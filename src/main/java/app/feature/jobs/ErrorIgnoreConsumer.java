/*
 * Shared stateless consumer, reached through INSTANCE, that discards whatever value it receives.
 */
package app.feature.jobs;

public final class ErrorIgnoreConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void accept(Object value) {
    }
}
