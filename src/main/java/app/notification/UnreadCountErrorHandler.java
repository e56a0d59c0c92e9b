package app.notification;

public final class UnreadCountErrorHandler<T> implements k2.b.t.c_2 {
    public static final UnreadCountErrorHandler INSTANCE = new UnreadCountErrorHandler();

    public UnreadCountErrorHandler() {
    }

    @Override
    public void a(Object o) {
        Throwable it = (Throwable) o;
    }
}
