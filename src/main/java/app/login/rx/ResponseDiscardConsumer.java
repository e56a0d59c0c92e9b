/*
 * A stateless consumer whose accept ignores its argument; the single INSTANCE can be shared across
 * subscriptions.
 */
package app.login.rx;

public final class ResponseDiscardConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ResponseDiscardConsumer INSTANCE = new ResponseDiscardConsumer<>();

    public ResponseDiscardConsumer() {
    }

    @Override
    public void accept(Object it) {
    }
}
