package app.feature.jobs;

/**
 * Shares the "myViewDataJobApply" prefix with TrackAdConsumer, so success and failure log lines
 * group together.
 */
public final class TrackAdErrorConsumer<T> implements k2.b.t.c_2 {
    public static final TrackAdErrorConsumer INSTANCE = new TrackAdErrorConsumer<>();

    @Override
    public void a(Object o) {
        String message = "myViewDataJobApply " + (Throwable) o;
        q2.a.a.d.a(message, new Object[0]);
    }
}
