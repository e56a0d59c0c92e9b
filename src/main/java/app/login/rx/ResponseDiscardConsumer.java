package app.login.rx;

/**
 * Ignores every value it is given. One shared instance serves all callers.
 */
public final class ResponseDiscardConsumer<T> implements k2.b.t.c_2 {
    public static final ResponseDiscardConsumer INSTANCE = new ResponseDiscardConsumer<>();

    public ResponseDiscardConsumer() {
    }

    @Override
    public void a(Object it) {
    }
}
