package app.version2;

/**
 * A failed read is dropped; the manager keeps its empty default set.
 */
public final class ViewJobsErrorIgnore<T> implements k2.b.t.c_2 {

    public static final ViewJobsErrorIgnore INSTANCE;

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
    }

    static {
        ViewJobsErrorIgnore viewJobsErrorIgnore = new ViewJobsErrorIgnore();
        INSTANCE = viewJobsErrorIgnore;
    }
}
