package app.job.search;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public AdConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object v) {
        AD ad = (AD) ((p2.x) v).b;
        // A response without a body leaves adData at its previous value.
        if (ad != null) {
            if (!ad.isShow()) {
                ad.setShow(false);
            }

            this.viewModel.adData.b(ad);
        }
    }
}
