package app.interview.state;

/**
 * just ignore result
 */
public final class ListNoOpConsumer<T> implements k2.b.t.c_2 {
    /**
     * Every value is discarded, and one shared INSTANCE is enough.
     */
    public static final ListNoOpConsumer INSTANCE = new ListNoOpConsumer();

    @Override
    public void a(Object it) {
    }
}
