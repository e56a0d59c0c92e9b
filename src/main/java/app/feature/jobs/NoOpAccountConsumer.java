package app.feature.jobs;

/**
 * Shared stateless consumer that ignores every value it gets.
 */
public final class NoOpAccountConsumer<T> implements k2.b.t.c_2 {
    public static final NoOpAccountConsumer INSTANCE;

    @Override
    public void a(Object value) {
    }

    static {
        INSTANCE = new NoOpAccountConsumer();
    }
}
