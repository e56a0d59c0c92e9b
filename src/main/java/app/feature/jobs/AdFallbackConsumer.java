/*
 * Handles a failed ad request by publishing a new AD with show set to false to the view model's ad
 * LiveData, so observers get an ad marked as not shown.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdFallbackConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobApplyViewModel viewModel;

    public AdFallbackConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object o1) {
        Throwable th = (Throwable) o1;
        AD ad = new AD();
        ad.setShow(false);
        this.viewModel.ad.setValue(ad);
    }
}
