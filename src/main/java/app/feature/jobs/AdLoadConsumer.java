/*
 * Handles a successful ad response by taking the AD from the Retrofit response body and publishing
 * it unchanged to the view model's ad LiveData.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdLoadConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobApplyViewModel viewModel;

    public AdLoadConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object o1) {
        AD ad = (AD) ((retrofit2.Response) o1).body();
        // A null body sets nothing, so ad keeps its previous value.
        if (ad != null) {
            if (!ad.isShow()) {
                ad.setShow(false);
            }
            this.viewModel.ad.setValue(ad);
        }
    }
}
