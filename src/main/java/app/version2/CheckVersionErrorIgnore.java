/*
 * Error consumer that takes a Throwable and drops it, so a failed CheckVersion read is not passed
 * on to RxJava's global error handler.
 */
package app.version2;

import io.reactivex.functions.Consumer;
public final class CheckVersionErrorIgnore<T> implements Consumer {

    public static final CheckVersionErrorIgnore INSTANCE;

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }

    static {
        CheckVersionErrorIgnore checkVersionErrorIgnore = new CheckVersionErrorIgnore();
        INSTANCE = checkVersionErrorIgnore;
    }
}
