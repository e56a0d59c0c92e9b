package app.job.search;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdBannerConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public AdBannerConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object v) {
        // A response without a body leaves featuredAd at its previous value.
        AD ad = (AD) ((p2.x) v).b;
        if (ad != null) {
            if (!ad.isShow()) {
                ad.setShow(false);
            }

            this.viewModel.featuredAd.b(ad);
        }
    }
}
