/*
 * Success handler that turns loading off and copies the Boolean result into loginSuccess, so a
 * false result reaches observers as a failed login.
 */
package app.login.rx;

public final class SaveResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    public SaveResultConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void accept(Object obj) {
        Boolean result = (Boolean) obj;
        this.viewModel.loading.setValue(Boolean.FALSE);
        this.viewModel.loginSuccess.setValue(result);
    }
}
