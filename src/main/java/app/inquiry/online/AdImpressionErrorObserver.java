/*
 * Logs a failed ad impression count request at debug level through Timber, with a message built by
 * IntentFactory from a prefix and the throwable; one stateless shared INSTANCE serves every call.
 */
package app.inquiry.online;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import app.util.IntentFactory;

public final class AdImpressionErrorObserver<T> implements Consumer<Throwable> {
    public static final AdImpressionErrorObserver INSTANCE = new AdImpressionErrorObserver();

    public final void accept(Throwable throwable) {
        String message = IntentFactory.buildPrefixedErrorMessage("myViewDataOnlineInquiry ", throwable);
        Object[] args = new Object[0];
        Timber.d(message, args);
    }
}
