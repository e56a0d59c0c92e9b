/*
 * Shared consumer for error callbacks that accepts a Throwable and discards it.
 */
package app.viewmodel.account;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer {
    public static final ErrorIgnoreConsumer instance = new ErrorIgnoreConsumer<>();

    @Override
    public void accept(Object arg) {
        // The error is neither logged nor rethrown.
        Throwable error = (Throwable) arg;
    }
}
