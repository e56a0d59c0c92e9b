package app.version2;

/**
 * Success callback for saving viewed jobs; the result flag is ignored.
 */
public final class SaveViewJobsOk<T> implements k2.b.t.c_2 {

    public static final SaveViewJobsOk INSTANCE;

    @Override
    public void a(Object obj) {
        Boolean bool = (Boolean) obj;
    }

    static {
        SaveViewJobsOk saveViewJobsOk = new SaveViewJobsOk();
        INSTANCE = saveViewJobsOk;
    }

}
