/*
 * Error handler that discards the throwable. It has no state, so the shared INSTANCE can be passed
 * wherever a failure should be ignored.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    @Override
    public final void accept(Object t) {
        Throwable e = (Throwable) t;
    }

}
