package app.job.search;

public final class NoOpConsumer<T> implements k2.b.t.c_2 {
    /**
     * A single shared instance. Errors passed here are dropped without printing.
     */
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    @Override
    public final void a(Object t) {
        Throwable e = (Throwable) t;
    }

}
