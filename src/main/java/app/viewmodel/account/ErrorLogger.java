package app.viewmodel.account;

public final class ErrorLogger<T> implements k2.b.t.c_2 {
    public static final ErrorLogger instance = new ErrorLogger<>();

    @Override
    public void a(Object error) {
        // Errors are only logged with the prefix, never rethrown.
        String message = i2.a.a.a.a.a("myViewDataAccount ", (Throwable) error);
        q2.a.a.d.a(message, new Object[0]);
    }
}
