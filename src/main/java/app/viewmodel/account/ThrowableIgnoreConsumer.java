package app.viewmodel.account;

public final class ThrowableIgnoreConsumer<T> implements k2.b.t.c_2 {
    public static final ThrowableIgnoreConsumer instance = new ThrowableIgnoreConsumer<>();

    @Override
    public void a(Object arg) {
        // Swallows the error; nothing is stored or logged.
        Throwable error = (Throwable) arg;
    }
}
