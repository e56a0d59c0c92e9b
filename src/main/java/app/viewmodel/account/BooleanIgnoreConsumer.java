package app.viewmodel.account;

public final class BooleanIgnoreConsumer<T> implements k2.b.t.c_2 {
    public static final BooleanIgnoreConsumer instance = new BooleanIgnoreConsumer<>();

    @Override
    public void a(Object arg) {
        // Drops the Boolean result; nothing is stored or logged.
        Boolean value = (Boolean) arg;
    }
}
