/*
 * Success consumer for loadMatchNumbers that discards the value, because MatchCountConsumer
 * already did the work.
 */
package app.feature.jobs;

public final class MatchListIgnoreConsumer<T> implements io.reactivex.functions.Consumer {
    public static final MatchListIgnoreConsumer INSTANCE = new MatchListIgnoreConsumer<>();

    @Override
    public void accept(Object value) {
    }
}
