/*
 * Stateless consumer whose accept does nothing, available as one shared INSTANCE for results that
 * need no handling.
 */
package app.feature.jobs;

public final class NoOpResponseConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NoOpResponseConsumer INSTANCE;

    @Override
    public void accept(Object value) {
    }

    static {
        INSTANCE = new NoOpResponseConsumer();
    }
}
