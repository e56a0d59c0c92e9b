/*
 * Shared consumer that prints a received Throwable's stack trace; a non-Throwable value fails the
 * cast.
 */
package app.feature.jobs;

public final class ErrorPrintConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer<>();

    @Override
    public void accept(Object value) {
        ((Throwable) value).printStackTrace();
    }
}
