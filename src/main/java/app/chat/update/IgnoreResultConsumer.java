package app.chat.update;

/**
 * Shared no-op consumer for results whose content is not needed.
 */
public final class IgnoreResultConsumer<T> implements k2.b.t.c_2 {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    public IgnoreResultConsumer() {
    }

    @Override
    public final void a(Object obj) {
    }
}
