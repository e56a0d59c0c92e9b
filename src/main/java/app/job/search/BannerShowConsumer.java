package app.job.search;

import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;

public final class BannerShowConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public BannerShowConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object v) {
        p2.x it = (p2.x) v;
        // A null body leaves activityBanner unchanged.
        CheckActivityJobBannerData data = (CheckActivityJobBannerData) it.b;
        if (data != null) {
            // The banner takes whatever login key LoginKeyConsumer last stored in emptyText.
            data.setLoginKey(this.viewModel.emptyText);
            data.setShow(true);
            this.viewModel.activityBanner.b(data);
        }

    }
}
