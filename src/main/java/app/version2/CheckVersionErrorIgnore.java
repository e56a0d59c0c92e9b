package app.version2;

/**
 * A failed read is dropped, so the manager keeps its default record.
 */
public final class CheckVersionErrorIgnore<T> implements k2.b.t.c_2 {

    public static final CheckVersionErrorIgnore INSTANCE;

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
    }

    static {
        CheckVersionErrorIgnore checkVersionErrorIgnore = new CheckVersionErrorIgnore();
        INSTANCE = checkVersionErrorIgnore;
    }
}
