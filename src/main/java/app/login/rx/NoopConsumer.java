package app.login.rx;

/**
 * Shared stateless consumer that takes a p2.x value and ignores it.
 */
public final class NoopConsumer<T> implements k2.b.t.c_2 {

    public static final NoopConsumer INSTANCE = new NoopConsumer<>();

    @Override
    public void a(Object obj) {
        p2.x response = (p2.x) obj;
    }
}
