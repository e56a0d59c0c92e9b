/*
 * Success consumer for sending a reply. It clears the loading flag, then, if the body parsed, logs
 * the server message and publishes the success flag.
 */
package app.mail;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.MailReply;

public final class MailReplySuccessHandler<T> implements Consumer {
    public final MailReplyViewModel viewModel;

    public MailReplySuccessHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Response response = (Response) o;
        // Loading is cleared even when the body is null; sendResultLiveData then keeps its
        // previous value.
        this.viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
        MailReply it = (MailReply) response.body();
        if (it != null) {
            Timber.d("reply message " + it.getMessage(), new Object[0]);
            // The server sends a message on success too, so only the success flag decides.
            this.viewModel.sendResultLiveData.setValue(Boolean.valueOf(it.isSuccess()));
        }
    }
}
