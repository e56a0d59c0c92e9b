/*
 * A stateless consumer with one shared INSTANCE whose accept discards every item it is given.
 */
package app.feature.jobs;

public final class IgnoredResponseConsumerC<T> implements io.reactivex.functions.Consumer {
    public static final IgnoredResponseConsumerC INSTANCE = new IgnoredResponseConsumerC<>();

    @Override
    public void accept(Object o) {
        // The response is ignored.
    }
}
