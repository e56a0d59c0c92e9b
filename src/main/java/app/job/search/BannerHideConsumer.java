package app.job.search;

import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;

public final class BannerHideConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public BannerHideConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        Throwable it = (Throwable) t;
        // On error, the banner already held is edited in place instead of a new one being handed
        // to activityBanner. If none is held yet, nothing happens.
        CheckActivityJobBannerData banner = (CheckActivityJobBannerData) this.viewModel.activityBanner.a();
        if (banner != null) {
            banner.setShow(false);
        }

    }
}
