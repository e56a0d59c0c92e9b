/*
 * When the reply-content request fails, this only clears the reply view model's loading flag; the
 * throwable is neither logged nor shown.
 */
package app.mail;

import io.reactivex.functions.Consumer;

public final class ReplyErrorHandler<T> implements Consumer {
    public final MailReplyViewModel viewModel;

    public ReplyErrorHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        this.viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
    }
}
