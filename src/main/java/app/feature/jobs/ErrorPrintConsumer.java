package app.feature.jobs;

/**
 * Used by loadMatchNumbers, so its errors only print and change no state.
 */
public final class ErrorPrintConsumer<T> implements k2.b.t.c_2 {
    public static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer<>();

    @Override
    public void a(Object value) {
        ((Throwable) value).printStackTrace();
    }
}
