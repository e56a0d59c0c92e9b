package app.chat.update;

/**
 * Shared no-op consumer that restartTimer passes in, so stream errors are swallowed unlogged.
 */
public final class IgnoreErrorConsumer<T> implements k2.b.t.c_2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void a(Object obj) {
    }
}
