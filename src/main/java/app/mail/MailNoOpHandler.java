/*
 * Stateless consumer whose shared instance takes a Response and ignores it, leaving all state
 * unchanged.
 */
package app.mail;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class MailNoOpHandler<T> implements Consumer {
    public static final MailNoOpHandler INSTANCE = new MailNoOpHandler();

    public MailNoOpHandler() {
    }

    @Override
    public void accept(Object o) {
        Response it = (Response) o;
    }
}
