package app.job.search;

public final class FilterErrorConsumer<T> implements k2.b.t.c_2 {
    public static final FilterErrorConsumer INSTANCE = new FilterErrorConsumer<>();

    /**
     * Stateless shared handler. A failed menu load is only logged, and checkAppMenu is not
     * touched.
     */
    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        String message = "jobFilter getSelect error " + th;
        Object[] objArr = new Object[0];
        q2.a.a.d.a(message, objArr);
    }
}
