package app.jobsearch.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer that ignores its argument; INSTANCE is the one shared copy.
 */
public final class NoOpConsumer<T> implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    @Override
    public final void accept(Object disposable) {
    }
}
