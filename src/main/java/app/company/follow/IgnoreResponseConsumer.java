package app.company.follow;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared instance is passed wherever a response is discarded.
 */
public final class IgnoreResponseConsumer<T> implements Consumer<p2.x> {
    public static final IgnoreResponseConsumer instance = new IgnoreResponseConsumer<>();

    @Override
    public void accept(p2.x response) {
        // The response is ignored.
    }
}
