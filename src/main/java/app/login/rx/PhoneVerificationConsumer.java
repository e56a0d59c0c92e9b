package app.login.rx;

import tw.com.ixralor.model.data.responseData.PhoneVerification;

public final class PhoneVerificationConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    public PhoneVerificationConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void a(Object obj) {
        PhoneVerification phoneVerification = (PhoneVerification) ((p2.x) obj).b;
        // A null body only clears loading. If isSend is true, loginFailed is raised; otherwise msg
        // goes to errorMessage.
        if (phoneVerification != null) {
            if (phoneVerification.isSend()) {
                this.viewModel.loginFailed.b(Boolean.TRUE);
            } else {
                this.viewModel.errorMessage.b(phoneVerification.getMsg());
            }
        }
        this.viewModel.loading.b(Boolean.FALSE);
    }
}
