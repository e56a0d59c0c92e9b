package app.version2;

import tw.com.ixralor.model.data.responseData.CheckVersion;

/**
 * CheckVersionConsumer already sets the record, so this success callback has nothing left to do.
 */
public final class CheckVersionIgnore<T> implements k2.b.t.c_2 {

    public static final CheckVersionIgnore INSTANCE;

    @Override
    public void a(Object obj) {
        CheckVersion checkVersion = (CheckVersion) obj;
    }

    static {
        CheckVersionIgnore checkVersionIgnore = new CheckVersionIgnore();
        INSTANCE = checkVersionIgnore;
    }
}
