package app.chat.update;

/**
 * Shared no-op consumer that restartTimer passes in, so items from the resubscribed stream are
 * dropped.
 */
public final class IgnoreChatUpdateConsumer<T> implements k2.b.t.c_2 {
    public static final IgnoreChatUpdateConsumer INSTANCE = new IgnoreChatUpdateConsumer();

    @Override
    public final void a(Object obj) {
    }
}
