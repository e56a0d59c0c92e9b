/*
 * A stateless consumer whose accept ignores its argument; the single INSTANCE can be shared across
 * subscriptions.
 */
package app.login.rx;

public final class ResponseDiscardConsumer4<T> implements io.reactivex.functions.Consumer {
    public static final ResponseDiscardConsumer4 INSTANCE = new ResponseDiscardConsumer4<>();

    public ResponseDiscardConsumer4() {
    }

    @Override
    public void accept(Object it) {
    }
}
