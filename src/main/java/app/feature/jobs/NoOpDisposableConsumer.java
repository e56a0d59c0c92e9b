package app.feature.jobs;

/**
 * Does nothing with its argument; one shared INSTANCE serves all callers.
 */
public final class NoOpDisposableConsumer<T> implements k2.b.t.c_2 {
    public static final NoOpDisposableConsumer INSTANCE = new NoOpDisposableConsumer<>();

    @Override
    public void a(Object value) {
    }
}
