package app.feature.jobs;

/**
 * Holds no state, so one shared INSTANCE serves every subscription.
 */
public final class IgnoredResponseConsumer<T> implements k2.b.t.c_2 {
    public static final IgnoredResponseConsumer INSTANCE = new IgnoredResponseConsumer<>();

    @Override
    public void a(Object o) {
        // The response is ignored.
    }
}
