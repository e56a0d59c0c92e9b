/*
 * Error consumer for saveCheckVersion that accepts the Throwable and does nothing with it; one
 * shared INSTANCE.
 */
package app.version2;

import io.reactivex.functions.Consumer;
public final class SaveCheckVersionError<T> implements Consumer {

    public static final SaveCheckVersionError INSTANCE;

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }

    static {
        SaveCheckVersionError saveCheckVersionError = new SaveCheckVersionError();
        INSTANCE = saveCheckVersionError;
    }

}
