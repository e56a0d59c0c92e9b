/*
 * Shared consumer that logs a failed ad impression request at debug level with a fixed prefix.
 */
package app.viewmodel.account;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class AdImpressionErrorLogger<T> implements Consumer {
    public static final AdImpressionErrorLogger instance = new AdImpressionErrorLogger<>();

    @Override
    public void accept(Object error) {
        // String concatenation uses the throwable's toString, so the class name and message
        // appear.
        String message = "myViewDataAccount " + (Throwable) error;
        Timber.d(message, new Object[0]);
    }
}
