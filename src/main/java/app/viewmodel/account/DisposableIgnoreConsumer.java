/*
 * Shared consumer that accepts a Disposable and discards it, without disposing it.
 */
package app.viewmodel.account;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableIgnoreConsumer<T> implements Consumer {
    public static final DisposableIgnoreConsumer instance = new DisposableIgnoreConsumer<>();

    @Override
    public void accept(Object arg) {
        // The cast throws ClassCastException for any value that is not a Disposable.
        Disposable disposable = (Disposable) arg;
    }
}
