package app.job.search;

public final class JobDetailErrorLogger<T> implements k2.b.t.c_2 {
    public static final JobDetailErrorLogger INSTANCE = new JobDetailErrorLogger();

    public JobDetailErrorLogger() {
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        q2.a.a.d.a("myViewDataJobDetail " + throwable, new Object[0]);
    }
}
