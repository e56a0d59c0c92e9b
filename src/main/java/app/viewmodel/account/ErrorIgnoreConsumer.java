package app.viewmodel.account;

public final class ErrorIgnoreConsumer<T> implements k2.b.t.c_2 {
    public static final ErrorIgnoreConsumer instance = new ErrorIgnoreConsumer<>();

    /**
     * Swallows errors, so a failed load leaves current values unchanged.
     */
    @Override
    public void a(Object arg) {
        Throwable error = (Throwable) arg;
    }
}
