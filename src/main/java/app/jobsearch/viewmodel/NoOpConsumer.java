package app.jobsearch.viewmodel;

/**
 * Shared stateless consumer; whatever it receives is ignored.
 */
public final class NoOpConsumer<T> implements k2.b.t.c_2 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    @Override
    public final void a(Object disposable) {
    }
}
