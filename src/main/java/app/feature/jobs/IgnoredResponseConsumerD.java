/*
 * A no-op consumer reached through a shared INSTANCE; calling accept with any item has no effect.
 */
package app.feature.jobs;

public final class IgnoredResponseConsumerD<T> implements io.reactivex.functions.Consumer {
    public static final IgnoredResponseConsumerD INSTANCE = new IgnoredResponseConsumerD<>();

    @Override
    public void accept(Object o) {
        // The response is ignored.
    }
}
