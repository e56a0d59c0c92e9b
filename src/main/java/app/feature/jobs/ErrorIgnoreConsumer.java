package app.feature.jobs;

/**
 * Discards any value passed in; shared through the single INSTANCE.
 */
public final class ErrorIgnoreConsumer<T> implements k2.b.t.c_2 {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void a(Object value) {
    }
}
