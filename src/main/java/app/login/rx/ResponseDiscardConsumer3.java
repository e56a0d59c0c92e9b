/*
 * A stateless no-op consumer; verifyIdentityNumber uses INSTANCE as its success handler, since its
 * doOnSuccess has already done the work.
 */
package app.login.rx;

public final class ResponseDiscardConsumer3<T> implements io.reactivex.functions.Consumer {
    public static final ResponseDiscardConsumer3 INSTANCE = new ResponseDiscardConsumer3<>();

    public ResponseDiscardConsumer3() {
    }

    @Override
    public void accept(Object it) {
    }
}
