/*
 * Shared consumer that accepts a Boolean and discards it.
 */
package app.viewmodel.account;

import io.reactivex.functions.Consumer;

public final class BooleanIgnoreConsumer<T> implements Consumer {
    public static final BooleanIgnoreConsumer instance = new BooleanIgnoreConsumer<>();

    @Override
    public void accept(Object arg) {
        // The cast throws ClassCastException for any value that is not a Boolean.
        Boolean value = (Boolean) arg;
    }
}
