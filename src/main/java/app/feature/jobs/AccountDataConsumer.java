/*
 * Success handler for an account-data stream: it casts each emitted item to AccountData, clears
 * the login view model's loading flag, then publishes the data.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.account.AccountData;

public final class AccountDataConsumer<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public AccountDataConsumer(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        AccountData it = (AccountData) o1;
        // The flag is cleared before the data is set, so observers of accountData find loading
        // already off.
        this.viewModel.isLoading.setValue(Boolean.valueOf(false));
        this.viewModel.accountData.setValue(it);
    }
}
