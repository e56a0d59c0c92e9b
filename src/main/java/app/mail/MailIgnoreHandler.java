package app.mail;

import p2.x;

public final class MailIgnoreHandler<T> implements k2.b.t.c_2 {
    public static final MailIgnoreHandler INSTANCE = new MailIgnoreHandler();

    public MailIgnoreHandler() {
    }

    @Override
    public void a(Object o) {
        x it = (x) o;
    }
}
