/*
 * Shared consumer that logs a Throwable at debug level with a fixed prefix.
 */
package app.viewmodel.account;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger instance = new ErrorLogger<>();

    @Override
    public void accept(Object error) {
        // A null error shows as the text null.
        String message = "myViewDataAccount " + (Throwable) error;
        Timber.d(message, new Object[0]);
    }
}
