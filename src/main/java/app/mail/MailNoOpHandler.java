package app.mail;

import p2.x;

public final class MailNoOpHandler<T> implements k2.b.t.c_2 {
    public static final MailNoOpHandler INSTANCE = new MailNoOpHandler();

    public MailNoOpHandler() {
    }

    @Override
    public void a(Object o) {
        x it = (x) o;
    }
}
