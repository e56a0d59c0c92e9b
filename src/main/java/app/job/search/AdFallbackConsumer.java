package app.job.search;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdFallbackConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public AdFallbackConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        Throwable e = (Throwable) t;
        // On failure a hidden AD is published to topAd, so it receives a value.
        AD ad = new AD(false, null, 3, null);
        ad.setShow(false);
        this.viewModel.topAd.b(ad);
    }
}
