/*
 * Error consumer for the viewed-jobs read that takes the Throwable and drops it; one shared
 * INSTANCE.
 */
package app.version2;

import io.reactivex.functions.Consumer;
public final class ViewJobsErrorIgnore<T> implements Consumer {

    public static final ViewJobsErrorIgnore INSTANCE;

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }

    static {
        ViewJobsErrorIgnore viewJobsErrorIgnore = new ViewJobsErrorIgnore();
        INSTANCE = viewJobsErrorIgnore;
    }
}
