/*
 * Shared error consumer that prints a throwable's stack trace; any value that is not a Throwable
 * fails the cast with ClassCastException.
 */
package app.feature.jobs;

public final class PrintStackTraceConsumer<T> implements io.reactivex.functions.Consumer {
    public static final PrintStackTraceConsumer INSTANCE;

    @Override
    public void accept(Object value) {
        ((Throwable) value).printStackTrace();
    }

    static {
        INSTANCE = new PrintStackTraceConsumer();
    }
}
