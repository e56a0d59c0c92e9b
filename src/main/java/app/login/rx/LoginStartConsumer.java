/*
 * Used as the doOnSubscribe step of login, where it sets loading to true while still on the main
 * thread, before the chain moves to io.
 */
package app.login.rx;

public final class LoginStartConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void accept(Object disposable) {
        this.viewModel.loading.setValue(Boolean.valueOf(true));
    }

    public LoginStartConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
