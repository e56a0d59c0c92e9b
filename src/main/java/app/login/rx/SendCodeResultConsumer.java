/*
 * Turns a send-code response into SendCodeViewModel status: a null body, or isSend false, gives
 * LOADING_FAIL; anything else gives LOADING_SUCCESS.
 */
package app.login.rx;

import tw.com.ixralor.model.data.responseData.PhoneVerification;

public final class SendCodeResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final SendCodeViewModel viewModel;

    @Override
    public void accept(Object it) {
        Object result = ((retrofit2.Response) it).body();
        // A null body, as from a non-2xx reply, fails without setting any message.
        if (result == null) {
            this.viewModel.status.setValue(SendCodeViewModel.SendCodeStatus.LOADING_FAIL);
        } else {
            PhoneVerification body = (PhoneVerification) result;
            if (!body.isSend()) {
                this.viewModel.status.setValue(SendCodeViewModel.SendCodeStatus.LOADING_FAIL);
                // Only the isSend-false case copies server text into message; the return keeps the
                // success status from being set.
                this.viewModel.message.setValue(body.getMsg());
                return;
            }

            this.viewModel.status.setValue(SendCodeViewModel.SendCodeStatus.LOADING_SUCCESS);
        }

    }

    public SendCodeResultConsumer(SendCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
