/*
 * Handles the phone-verification Response. A sent code sets loginFailed to true, an unsent one
 * publishes the server msg as errorMessage, and loading is then cleared in every case.
 */
package app.login.rx;

import tw.com.ixralor.model.data.responseData.PhoneVerification;

public final class PhoneVerificationConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    public PhoneVerificationConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void accept(Object obj) {
        PhoneVerification phoneVerification = (PhoneVerification) ((retrofit2.Response) obj).body();
        // A null body changes neither flag; only loading is turned off.
        if (phoneVerification != null) {
            if (phoneVerification.isSend()) {
                this.viewModel.loginFailed.setValue(Boolean.TRUE);
            } else {
                this.viewModel.errorMessage.setValue(phoneVerification.getMsg());
            }
        }
        this.viewModel.loading.setValue(Boolean.FALSE);
    }
}
