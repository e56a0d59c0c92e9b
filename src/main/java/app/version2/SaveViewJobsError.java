package app.version2;

/**
 * Error callback for saving viewed jobs; the throwable is discarded.
 */
public final class SaveViewJobsError<T> implements k2.b.t.c_2 {

    public static final SaveViewJobsError INSTANCE;

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
    }

    static {
        SaveViewJobsError saveViewJobsError = new SaveViewJobsError();
        INSTANCE = saveViewJobsError;
    }

}
