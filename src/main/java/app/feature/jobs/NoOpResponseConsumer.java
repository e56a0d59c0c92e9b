package app.feature.jobs;

/**
 * Shared stateless consumer that ignores every value it gets.
 */
public final class NoOpResponseConsumer<T> implements k2.b.t.c_2 {
    public static final NoOpResponseConsumer INSTANCE;

    @Override
    public void a(Object value) {
    }

    static {
        INSTANCE = new NoOpResponseConsumer();
    }
}
