/*
 * Error consumer for saveViewJobs that receives the Throwable and ignores it; one shared INSTANCE.
 */
package app.version2;

import io.reactivex.functions.Consumer;
public final class SaveViewJobsError<T> implements Consumer {

    public static final SaveViewJobsError INSTANCE;

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }

    static {
        SaveViewJobsError saveViewJobsError = new SaveViewJobsError();
        INSTANCE = saveViewJobsError;
    }

}
