package app.job.search;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdErrorConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public AdErrorConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        Throwable e = (Throwable) t;
        // Errors still publish an AD with show false, so adData receives a value on failure as
        // well.
        AD ad = new AD(false, null, 3, null);
        ad.setShow(false);
        this.viewModel.adData.b(ad);
    }
}
