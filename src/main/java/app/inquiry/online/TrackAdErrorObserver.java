/*
 * Logs a failed ad click request from trackAd at debug level, with a message built by
 * IntentFactory from the shared prefix and the throwable; one stateless INSTANCE serves every
 * call.
 */
package app.inquiry.online;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import app.util.IntentFactory;

public final class TrackAdErrorObserver<T> implements Consumer<Throwable> {
    public static final TrackAdErrorObserver INSTANCE = new TrackAdErrorObserver();

    public final void accept(Throwable throwable) {
        String message = IntentFactory.buildPrefixedErrorMessage("myViewDataOnlineInquiry ", throwable);
        Object[] args = new Object[0];
        Timber.d(message, args);
    }
}
