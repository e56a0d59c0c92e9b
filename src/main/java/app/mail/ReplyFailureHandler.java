/*
 * On a failed reply send, this publishes false as the send result and then clears loading, so
 * observers see the failure even though no response body arrived.
 */
package app.mail;

import io.reactivex.functions.Consumer;

public final class ReplyFailureHandler<T> implements Consumer {
    public final MailReplyViewModel viewModel;

    public ReplyFailureHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        this.viewModel.sendResultLiveData.setValue(Boolean.valueOf(false));
        this.viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
    }
}
