/*
 * Consumer that casts its input to Response and does nothing else; the shared instance is
 * stateless.
 */
package app.mail;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class MailIgnoreHandler<T> implements Consumer {
    public static final MailIgnoreHandler INSTANCE = new MailIgnoreHandler();

    public MailIgnoreHandler() {
    }

    @Override
    public void accept(Object o) {
        Response it = (Response) o;
    }
}
