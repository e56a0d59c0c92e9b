/*
 * Shared consumer that accepts a Disposable and discards it; loadUserInfo uses it as its
 * doOnSubscribe step.
 */
package app.viewmodel.account;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeStartConsumer<T> implements Consumer {
    public static final SubscribeStartConsumer instance = new SubscribeStartConsumer<>();

    @Override
    public void accept(Object arg) {
        Disposable disposable = (Disposable) arg;
    }
}
