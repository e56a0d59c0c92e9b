/*
 * Shared stateless consumer that accepts any value and does nothing with it.
 */
package app.feature.jobs;

public final class NoOpDisposableConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NoOpDisposableConsumer INSTANCE = new NoOpDisposableConsumer<>();

    @Override
    public void accept(Object value) {
    }
}
