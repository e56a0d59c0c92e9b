package app.version2;

/**
 * Error callback for that save; the failure is dropped without logging or retry.
 */
public final class SaveCheckVersionError<T> implements k2.b.t.c_2 {

    public static final SaveCheckVersionError INSTANCE;

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
    }

    static {
        SaveCheckVersionError saveCheckVersionError = new SaveCheckVersionError();
        INSTANCE = saveCheckVersionError;
    }

}
