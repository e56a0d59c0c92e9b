package app.feature.jobs;

/**
 * Discards the value; loadMatches passes it as the final success callback.
 */
public final class MatchResponseIgnoreConsumer<T> implements k2.b.t.c_2 {
    public static final MatchResponseIgnoreConsumer INSTANCE = new MatchResponseIgnoreConsumer<>();

    @Override
    public void a(Object value) {
    }
}
