/*
 * Stores a loaded ViewJobs into the given manager after logging it; CheckVersionManager attaches
 * it through doOnSuccess.
 */
package app.version2;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
public final class ViewJobsConsumer<T> implements Consumer {

    public final CheckVersionManager manager;

    @Override
    public void accept(Object obj) {
        ViewJobs it = (ViewJobs) obj;
        // A null value is skipped, so the manager keeps its current viewJobs.
        if (it != null) {
            Object[] args = {it.toString()};
            Timber.d("getViewJobs: %s", args);
            manager.viewJobs = it;
        }
    }

    public ViewJobsConsumer(CheckVersionManager manager) {
        this.manager = manager;
    }

}
