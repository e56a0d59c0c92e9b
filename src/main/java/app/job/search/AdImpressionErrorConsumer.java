/*
 * Logs a failed ad-impression request at debug level by adding the throwable's toString() to a
 * fixed prefix; nothing else happens.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class AdImpressionErrorConsumer<T> implements Consumer {
    public static final AdImpressionErrorConsumer INSTANCE = new AdImpressionErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        String message = ("myViewDataJobDetail " + th);
        Object[] objArr = new Object[0];
        Timber.d(message, objArr);
    }
}
