package app.job.search;

/**
 * Stateless shared handler. A failed impression request is only logged.
 */
public final class AdImpressionErrorConsumer<T> implements k2.b.t.c_2 {
    public static final AdImpressionErrorConsumer INSTANCE = new AdImpressionErrorConsumer<>();

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        String message = ("myViewDataJobDetail " + th);
        Object[] objArr = new Object[0];
        q2.a.a.d.a(message, objArr);
    }
}
