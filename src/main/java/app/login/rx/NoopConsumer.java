package app.login.rx;

/**
 * Shared stateless consumer that takes a retrofit2.Response value and ignores it.
 */
public final class NoopConsumer<T> implements io.reactivex.functions.Consumer {

    public static final NoopConsumer INSTANCE = new NoopConsumer<>();

    @Override
    public void accept(Object obj) {
        retrofit2.Response response = (retrofit2.Response) obj;
    }
}
