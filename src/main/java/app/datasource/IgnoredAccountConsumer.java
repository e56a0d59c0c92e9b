package app.datasource;

import tw.com.ixralor.model.data.account.AccountData;

public final class IgnoredAccountConsumer<T> implements k2.b.t.c_2 {

    public static final IgnoredAccountConsumer INSTANCE = new IgnoredAccountConsumer<>();

    @Override
    public void a(Object o) {
        // The cast is the only effect; a value that is not an AccountData throws
        // ClassCastException.
        AccountData account = (AccountData) o;
    }
}
