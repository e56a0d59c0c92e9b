package app.jobsearch.viewmodel;

/**
 * Shared consumer that drops every error; nothing is logged or set.
 */
public final class IgnoreErrorConsumer<T> implements k2.b.t.c_2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void a(Object throwable) {
    }
}
