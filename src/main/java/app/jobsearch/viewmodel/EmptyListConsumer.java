package app.jobsearch.viewmodel;

/**
 * Shared stateless consumer; any list it receives is dropped.
 */
public final class EmptyListConsumer<T> implements k2.b.t.c_2 {
    public static final EmptyListConsumer INSTANCE = new EmptyListConsumer<>();

    @Override
    public final void a(Object list) {
    }
}
