package app.job.search;

import tw.com.ixralor.model.data.account.AccountData;

public final class LoginKeyConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public LoginKeyConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        AccountData it = (AccountData) t;
        // BannerShowConsumer copies emptyText into banners, so a banner arriving earlier gets the
        // older value.
        this.viewModel.emptyText = it.getLoginKey();
    }
}
