package app.feature.jobs;

/**
 * Holds no state, so one shared INSTANCE serves every subscription.
 */
public final class IgnoredErrorConsumer<T> implements k2.b.t.c_2 {
    public static final IgnoredErrorConsumer INSTANCE = new IgnoredErrorConsumer<>();

    @Override
    public void a(Object o) {
        // The error is ignored.
    }
}
