package app.viewmodel.account;

public final class AdImpressionErrorLogger<T> implements k2.b.t.c_2 {
    public static final AdImpressionErrorLogger instance = new AdImpressionErrorLogger<>();

    /**
     * Errors are logged with the prefix and never reach observers.
     */
    @Override
    public void a(Object error) {
        String message = i2.a.a.a.a.a("myViewDataAccount ", (Throwable) error);
        q2.a.a.d.a(message, new Object[0]);
    }
}
