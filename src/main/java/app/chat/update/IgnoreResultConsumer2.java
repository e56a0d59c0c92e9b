package app.chat.update;

/**
 * just ignore all result.
 */
public final class IgnoreResultConsumer2<T> implements k2.b.t.c_2 {
    /**
     * Keeps no state, so one shared INSTANCE serves every caller.
     */
    public static final IgnoreResultConsumer2 INSTANCE = new IgnoreResultConsumer2();

    @Override
    public void a(Object it) {
    }
}
