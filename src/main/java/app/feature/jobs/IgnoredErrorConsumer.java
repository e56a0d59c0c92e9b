/*
 * A stateless no-op consumer shared through the single INSTANCE field; accepting any error does
 * nothing.
 */
package app.feature.jobs;

public final class IgnoredErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IgnoredErrorConsumer INSTANCE = new IgnoredErrorConsumer<>();

    @Override
    public void accept(Object o) {
        // The error is ignored.
    }
}
