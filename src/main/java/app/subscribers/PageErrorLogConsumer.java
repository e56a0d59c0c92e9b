/*
 * Prints the stack trace of each Throwable passed in; any other value fails the cast.
 */
package app.subscribers;

import io.reactivex.functions.Consumer;
/**
 * 印出錯誤堆疊的 Consumer
 */
public final class PageErrorLogConsumer<T> implements Consumer {
    public static final PageErrorLogConsumer INSTANCE = new PageErrorLogConsumer<>();

    @Override
    public void accept(Object o) {

        ((Throwable) o).printStackTrace();
    }
}
