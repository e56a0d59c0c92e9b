/*
 * Shared consumer that accepts a Throwable and discards it, neither logging nor rethrowing.
 */
package app.viewmodel.account;

import io.reactivex.functions.Consumer;

public final class ThrowableIgnoreConsumer<T> implements Consumer {
    public static final ThrowableIgnoreConsumer instance = new ThrowableIgnoreConsumer<>();

    @Override
    public void accept(Object arg) {
        Throwable error = (Throwable) arg;
    }
}
