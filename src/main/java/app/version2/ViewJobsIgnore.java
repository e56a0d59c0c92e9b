/*
 * Success consumer for the viewed-jobs read that casts and discards it; ViewJobsConsumer already
 * stored it.
 */
package app.version2;

import io.reactivex.functions.Consumer;
public final class ViewJobsIgnore<T> implements Consumer {

    public static final ViewJobsIgnore INSTANCE;

    @Override
    public void accept(Object obj) {
        ViewJobs viewJobs = (ViewJobs) obj;
    }

    static {
        ViewJobsIgnore viewJobsIgnore = new ViewJobsIgnore();
        INSTANCE = viewJobsIgnore;
    }
}
