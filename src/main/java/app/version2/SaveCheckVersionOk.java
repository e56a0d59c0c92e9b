package app.version2;

/**
 * Success callback for saving the version record; the result is ignored.
 */
public final class SaveCheckVersionOk<T> implements k2.b.t.c_2 {

    public static final SaveCheckVersionOk INSTANCE;

    @Override
    public void a(Object obj) {
        Boolean bool = (Boolean) obj;
    }

    static {
        SaveCheckVersionOk saveCheckVersionOk = new SaveCheckVersionOk();
        INSTANCE = saveCheckVersionOk;
    }
}
