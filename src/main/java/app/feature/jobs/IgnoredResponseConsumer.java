/*
 * A do-nothing consumer exposed as a shared INSTANCE; any item passed to accept is discarded.
 */
package app.feature.jobs;

public final class IgnoredResponseConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IgnoredResponseConsumer INSTANCE = new IgnoredResponseConsumer<>();

    @Override
    public void accept(Object o) {
        // The response is ignored.
    }
}
