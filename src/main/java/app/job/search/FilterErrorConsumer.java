/*
 * Logs a failed filter-menu request at debug level. JobFilterViewModel attaches it through
 * doOnError, so it only logs and does not handle the error.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class FilterErrorConsumer<T> implements Consumer {
    public static final FilterErrorConsumer INSTANCE = new FilterErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        String message = "jobFilter getSelect error " + th;
        Object[] objArr = new Object[0];
        Timber.d(message, objArr);
    }
}
