/*
 * Prints the stack trace of each Throwable it receives to standard error; any other value fails
 * the cast.
 */
package app.datasource;

import io.reactivex.functions.Consumer;
public final class PreferenceErrorLogConsumer<T> implements Consumer {

    public static final PreferenceErrorLogConsumer INSTANCE = new PreferenceErrorLogConsumer<>();

    @Override
    public void accept(Object o) {

        ((Throwable) o).printStackTrace();
    }
}
