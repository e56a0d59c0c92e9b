/*
 * Logs any error at debug level, joined to the same prefix TrackAdConsumer uses, through the
 * throwable's toString().
 */
package app.feature.jobs;

public final class TrackAdErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final TrackAdErrorConsumer INSTANCE = new TrackAdErrorConsumer<>();

    @Override
    public void accept(Object o) {
        String message = "myViewDataJobApply " + (Throwable) o;
        timber.log.Timber.d(message, new Object[0]);
    }
}
