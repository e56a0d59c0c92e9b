package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdLoadConsumer<T> implements k2.b.t.c_2 {
    public final JobApplyViewModel viewModel;

    public AdLoadConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void a(Object o1) {
        AD ad = (AD) ((p2.x) o1).b;
        // A null body leaves ad unchanged; otherwise the received AD is passed on as is.
        if (ad != null) {
            if (!ad.isShow()) {
                ad.setShow(false);
            }
            this.viewModel.ad.b(ad);
        }
    }
}
