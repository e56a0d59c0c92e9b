/*
 * Derives PushSettingsViewModel.pushAllowedLiveData from account data: true when the login key is
 * non-empty, false when it is empty. A null account leaves the value unchanged.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.account.AccountData;

public final class LoginKeyConsumer<T> implements io.reactivex.functions.Consumer {
    public final PushSettingsViewModel viewModel;

    public LoginKeyConsumer(PushSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        AccountData it = (AccountData) value;
        if (it != null) {
            viewModel.pushAllowedLiveData.setValue(Boolean.valueOf(it.getLoginKey().length() > 0));
        }

    }

}
