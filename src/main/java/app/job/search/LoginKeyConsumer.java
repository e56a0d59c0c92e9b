/*
 * Stores the account's login key in the search view model's emptyText. BannerShowConsumer later
 * copies it onto each activity banner it publishes.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.account.AccountData;

public final class LoginKeyConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public LoginKeyConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        AccountData it = (AccountData) t;
        this.viewModel.emptyText = it.getLoginKey();
    }
}
