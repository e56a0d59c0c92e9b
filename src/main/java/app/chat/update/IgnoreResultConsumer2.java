/*
 * Stateless consumer that discards whatever it receives; the shared INSTANCE can serve any
 * subscription.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
/**
 * just ignore all result.
 */
public final class IgnoreResultConsumer2<T> implements Consumer<Object> {
    public static final IgnoreResultConsumer2 INSTANCE = new IgnoreResultConsumer2();

    @Override
    public void accept(Object it) {
    }
}
