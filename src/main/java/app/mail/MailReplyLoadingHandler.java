/*
 * Subscribe-time consumer that sets the reply view model's loading flag to true when a request
 * starts; the Disposable argument is unused.
 */
package app.mail;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class MailReplyLoadingHandler<T> implements Consumer {
    public final MailReplyViewModel viewModel;

    public MailReplyLoadingHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Disposable disposable = (Disposable) o;
        this.viewModel.loadingLiveData.setValue(Boolean.valueOf(true));
    }
}
