package app.login.rx;

/**
 * Shared consumer that accepts a Boolean result and does nothing with it.
 */
public final class NoopBooleanConsumer<T> implements k2.b.t.c_2 {

    public static final NoopBooleanConsumer INSTANCE = new NoopBooleanConsumer<>();

    @Override
    public void a(Object obj) {
        Boolean result = (Boolean) obj;
    }
}
