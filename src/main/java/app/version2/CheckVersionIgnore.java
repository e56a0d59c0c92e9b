/*
 * Success consumer that casts the value to CheckVersion and discards it, because
 * CheckVersionConsumer already stored it in doOnSuccess. One shared INSTANCE.
 */
package app.version2;

import tw.com.ixralor.model.data.responseData.CheckVersion;
import io.reactivex.functions.Consumer;

public final class CheckVersionIgnore<T> implements Consumer {

    public static final CheckVersionIgnore INSTANCE;

    @Override
    public void accept(Object obj) {
        CheckVersion checkVersion = (CheckVersion) obj;
    }

    static {
        CheckVersionIgnore checkVersionIgnore = new CheckVersionIgnore();
        INSTANCE = checkVersionIgnore;
    }
}
