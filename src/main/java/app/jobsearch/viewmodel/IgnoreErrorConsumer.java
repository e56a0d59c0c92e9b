/*
 * RxJava Consumer that discards whatever it is given; INSTANCE is the single shared copy to pass
 * around.
 */
package app.jobsearch.viewmodel;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void accept(Object throwable) {
    }
}
