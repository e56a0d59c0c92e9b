package app.version2;

/**
 * ViewJobsConsumer already applies the set, so this success callback does nothing.
 */
public final class ViewJobsIgnore<T> implements k2.b.t.c_2 {

    public static final ViewJobsIgnore INSTANCE;

    @Override
    public void a(Object obj) {
        ViewJobs viewJobs = (ViewJobs) obj;
    }

    static {
        ViewJobsIgnore viewJobsIgnore = new ViewJobsIgnore();
        INSTANCE = viewJobsIgnore;
    }
}
