/*
 * Success consumer for saveViewJobs that casts the Boolean and ignores it; one shared INSTANCE.
 */
package app.version2;

import io.reactivex.functions.Consumer;
public final class SaveViewJobsOk<T> implements Consumer {

    public static final SaveViewJobsOk INSTANCE;

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }

    static {
        SaveViewJobsOk saveViewJobsOk = new SaveViewJobsOk();
        INSTANCE = saveViewJobsOk;
    }

}
