/*
 * Stateless consumer that drops every value; the shared INSTANCE can serve any subscription.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

/**
 * just ignore result
 */
public final class ListNoOpConsumer<T> implements Consumer {
    public static final ListNoOpConsumer INSTANCE = new ListNoOpConsumer();

    @Override
    public void accept(Object it) {
    }
}
