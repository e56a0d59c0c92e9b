/*
 * An error consumer that sets the send-code status to LOADING_FAIL for any throwable, without
 * touching message.
 */
package app.login.rx;

public final class SendCodeErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final SendCodeViewModel viewModel;

    @Override
    public void accept(Object e) {
        this.viewModel.status.setValue(SendCodeViewModel.SendCodeStatus.LOADING_FAIL);
    }

    public SendCodeErrorConsumer(SendCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
