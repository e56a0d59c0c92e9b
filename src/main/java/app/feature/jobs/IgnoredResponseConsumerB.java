package app.feature.jobs;

/**
 * Holds no state, so one shared INSTANCE serves every subscription.
 */
public final class IgnoredResponseConsumerB<T> implements k2.b.t.c_2 {
    public static final IgnoredResponseConsumerB INSTANCE = new IgnoredResponseConsumerB<>();

    @Override
    public void a(Object o) {
        // The response is ignored.
    }
}
