/*
 * Success consumer for loadMatches that discards the response, because doOnSuccess already handled
 * it.
 */
package app.feature.jobs;

public final class MatchResponseIgnoreConsumer<T> implements io.reactivex.functions.Consumer {
    public static final MatchResponseIgnoreConsumer INSTANCE = new MatchResponseIgnoreConsumer<>();

    @Override
    public void accept(Object value) {
    }
}
