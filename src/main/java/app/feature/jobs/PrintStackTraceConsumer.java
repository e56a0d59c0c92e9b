package app.feature.jobs;

/**
 * Expects a Throwable; any other value fails the cast with ClassCastException.
 */
public final class PrintStackTraceConsumer<T> implements k2.b.t.c_2 {
    public static final PrintStackTraceConsumer INSTANCE;

    @Override
    public void a(Object value) {
        ((Throwable) value).printStackTrace();
    }

    static {
        INSTANCE = new PrintStackTraceConsumer();
    }
}
