package app.notification;

import p2.x;

import tw.com.ixralor.model.data.responseData.NotificationClickResponse;

public final class NotificationClickLogger<T> implements k2.b.t.c_2 {
    public static final NotificationClickLogger INSTANCE = new NotificationClickLogger();

    public NotificationClickLogger() {
    }

    @Override
    public void a(Object o) {
        NotificationClickResponse data = (NotificationClickResponse) ((x) o).b;
        if (data != null) {
            q2.a.a.d.a("myViewData data :" + data.getResult(), new Object[0]);
        }
    }
}
