/*
 * Prints the stack trace of each Throwable passed in; a value of another type fails the cast.
 */
package app.subscribers;

import io.reactivex.functions.Consumer;
/**
 * 印出錯誤堆疊的 Consumer
 */
public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object o) {

        ((Throwable) o).printStackTrace();
    }
}
