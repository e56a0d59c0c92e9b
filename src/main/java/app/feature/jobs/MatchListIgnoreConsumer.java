package app.feature.jobs;

/**
 * Discards the value; loadMatchNumbers passes it as the final success callback.
 */
public final class MatchListIgnoreConsumer<T> implements k2.b.t.c_2 {
    public static final MatchListIgnoreConsumer INSTANCE = new MatchListIgnoreConsumer<>();

    @Override
    public void a(Object value) {
    }
}
