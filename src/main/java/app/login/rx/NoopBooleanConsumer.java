/*
 * Shared stateless consumer that receives a Boolean and ignores it, for subscriptions whose result
 * is not needed.
 */
package app.login.rx;

public final class NoopBooleanConsumer<T> implements io.reactivex.functions.Consumer {

    public static final NoopBooleanConsumer INSTANCE = new NoopBooleanConsumer<>();

    @Override
    public void accept(Object obj) {
        Boolean result = (Boolean) obj;
    }
}
