package app.notification;

public final class NotificationErrorLogger<T> implements k2.b.t.c_2 {
    public static final NotificationErrorLogger INSTANCE = new NotificationErrorLogger();

    public NotificationErrorLogger() {
    }

    @Override
    public void a(Object o) {
        Throwable it = (Throwable) o;
        q2.a.a.d.a("myViewData data :" + it, new Object[0]);
    }
}
