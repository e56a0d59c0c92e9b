/*
 * A stateless consumer whose accept ignores its argument; the single INSTANCE can be shared across
 * subscriptions.
 */
package app.login.rx;

public final class ResponseDiscardConsumer2<T> implements io.reactivex.functions.Consumer {
    public static final ResponseDiscardConsumer2 INSTANCE = new ResponseDiscardConsumer2<>();

    public ResponseDiscardConsumer2() {
    }

    @Override
    public void accept(Object it) {
    }
}
