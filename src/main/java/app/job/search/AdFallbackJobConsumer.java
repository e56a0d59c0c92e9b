package app.job.search;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdFallbackJobConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public AdFallbackJobConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        Throwable e = (Throwable) t;
        // On failure a hidden AD is published to bottomAd, so it receives a value.
        AD ad = new AD(false, null, 3, null);
        ad.setShow(false);
        this.viewModel.bottomAd.b(ad);
    }
}
