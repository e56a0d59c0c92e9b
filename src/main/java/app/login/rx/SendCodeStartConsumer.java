/*
 * Subscribe-time consumer that sets the SendCodeViewModel status to LOADING before the request
 * runs; the Disposable argument is ignored.
 */
package app.login.rx;

public final class SendCodeStartConsumer<T> implements io.reactivex.functions.Consumer {
    public final SendCodeViewModel viewModel;

    @Override
    public void accept(Object disposable) {
        this.viewModel.status.setValue(SendCodeViewModel.SendCodeStatus.LOADING);
    }

    public SendCodeStartConsumer(SendCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
