/*
 * Discards each AccountData it receives; the cast is its only effect, and it throws
 * ClassCastException for any other type.
 */
package app.datasource;

import tw.com.ixralor.model.data.account.AccountData;
import io.reactivex.functions.Consumer;

public final class IgnoredAccountConsumer<T> implements Consumer {

    public static final IgnoredAccountConsumer INSTANCE = new IgnoredAccountConsumer<>();

    @Override
    public void accept(Object o) {
        AccountData account = (AccountData) o;
    }
}
