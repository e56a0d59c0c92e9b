/*
 * Same no-op behaviour as IgnoredResponseConsumer, through its own shared INSTANCE; the received
 * item is dropped.
 */
package app.feature.jobs;

public final class IgnoredResponseConsumerB<T> implements io.reactivex.functions.Consumer {
    public static final IgnoredResponseConsumerB INSTANCE = new IgnoredResponseConsumerB<>();

    @Override
    public void accept(Object o) {
        // The response is ignored.
    }
}
