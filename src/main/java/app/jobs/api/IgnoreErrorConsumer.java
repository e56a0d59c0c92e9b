/*
 * Error handler that discards every throwable it receives, doing nothing.
 */
package app.jobs.api;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    @Override
    public void accept(Throwable ignore) {
    }
}
