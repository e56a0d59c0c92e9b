package app.chat.update;

/**
 * Stateless no-op consumer, so the single INSTANCE can be reused.
 */
public final class IgnoreJobConsumer<T> implements k2.b.t.c_2 {
    public static final IgnoreJobConsumer INSTANCE = new IgnoreJobConsumer();

    public IgnoreJobConsumer() {
    }

    @Override
    public final void a(Object obj) {
    }
}
