/*
 * Logs any throwable it receives at debug level with a fixed prefix; the single shared instance
 * holds no state and publishes nothing.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class JobDetailErrorLogger<T> implements Consumer {
    public static final JobDetailErrorLogger INSTANCE = new JobDetailErrorLogger();

    public JobDetailErrorLogger() {
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Timber.d("myViewDataJobDetail " + throwable, new Object[0]);
    }
}
