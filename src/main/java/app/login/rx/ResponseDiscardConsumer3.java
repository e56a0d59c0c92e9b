package app.login.rx;

/**
 * Passed alongside the error handler in verifyIdentityNumber and ignores its argument.
 */
public final class ResponseDiscardConsumer3<T> implements k2.b.t.c_2 {
    public static final ResponseDiscardConsumer3 INSTANCE = new ResponseDiscardConsumer3<>();

    public ResponseDiscardConsumer3() {
    }

    @Override
    public void a(Object it) {
    }
}
