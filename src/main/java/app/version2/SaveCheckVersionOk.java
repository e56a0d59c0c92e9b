/*
 * Success consumer for saveCheckVersion that casts the Boolean result and discards it; one shared
 * INSTANCE.
 */
package app.version2;

import io.reactivex.functions.Consumer;
public final class SaveCheckVersionOk<T> implements Consumer {

    public static final SaveCheckVersionOk INSTANCE;

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }

    static {
        SaveCheckVersionOk saveCheckVersionOk = new SaveCheckVersionOk();
        INSTANCE = saveCheckVersionOk;
    }
}
