/*
 * RxJava Consumer that ignores every value it receives; use the shared INSTANCE wherever a
 * do-nothing callback is needed.
 */
package app.jobsearch.viewmodel;

import io.reactivex.functions.Consumer;

public final class EmptyListConsumer<T> implements Consumer {
    public static final EmptyListConsumer INSTANCE = new EmptyListConsumer<>();

    @Override
    public final void accept(Object list) {
    }
}
