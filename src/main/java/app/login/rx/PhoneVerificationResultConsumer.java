package app.login.rx;

import tw.com.ixralor.model.data.responseData.PhoneVerification;

public final class PhoneVerificationResultConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void a(Object it) {
        // A null body and isSend false both set LOADING_FAIL. Only the second posts the server
        // msg, so after a null body message keeps its previous value.
        Object result = ((p2.x) it).b;
        if (result == null) {
            this.viewModel.status.b(IdentityVerificationViewModel.VerifyStatus.LOADING_FAIL);
        } else {
            PhoneVerification body = (PhoneVerification) result;
            if (!body.isSend()) {
                this.viewModel.status.b(IdentityVerificationViewModel.VerifyStatus.LOADING_FAIL);
                this.viewModel.message.b(body.getMsg());
                return;
            }

            this.viewModel.status.b(IdentityVerificationViewModel.VerifyStatus.LOADING_SUCCESS);
        }

    }

    public PhoneVerificationResultConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
