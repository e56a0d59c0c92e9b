package app.viewmodel.account;

public final class DisposableIgnoreConsumer<T> implements k2.b.t.c_2 {
    public static final DisposableIgnoreConsumer instance = new DisposableIgnoreConsumer<>();

    /**
     * Receives the subscription handle and keeps nothing.
     */
    @Override
    public void a(Object arg) {
        k2.b.r.b disposable = (k2.b.r.b) arg;
    }
}
