/*
 * Success consumer for the reply-content request. It clears the loading flag and stores the
 * content only when the server sent no message.
 */
package app.mail;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.MailReplyContent;

public final class ReplyContentHandler<T> implements Consumer {
    public final MailReplyViewModel viewModel;

    public ReplyContentHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Response response = (Response) o;
        this.viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
        MailReplyContent it = (MailReplyContent) response.body();
        if (it != null) {
            CharSequence message = it.getMessage();
            // A non-empty message marks a server error. contentLiveData then keeps its old value,
            // and isReplyUnsampled compares against the old samples, or none.
            if (message == null || message.length() == 0) {
                this.viewModel.contentLiveData.setValue(it);
            }
        }
    }
}
