package app.viewmodel.account;

public final class SubscribeStartConsumer<T> implements k2.b.t.c_2 {
    public static final SubscribeStartConsumer instance = new SubscribeStartConsumer<>();

    /**
     * Receives the subscription handle at start and keeps nothing.
     */
    @Override
    public void a(Object arg) {
        k2.b.r.b disposable = (k2.b.r.b) arg;
    }
}
