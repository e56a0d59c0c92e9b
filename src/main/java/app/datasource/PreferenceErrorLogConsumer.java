package app.datasource;

public final class PreferenceErrorLogConsumer<T> implements k2.b.t.c_2 {

    /**
     * Shared stateless instance that prints the stack trace and never rethrows.
     */
    public static final PreferenceErrorLogConsumer INSTANCE = new PreferenceErrorLogConsumer<>();

    @Override
    public void a(Object o) {

        ((Throwable) o).printStackTrace();
    }
}
