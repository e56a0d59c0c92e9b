/*
 * Error handler for the list view model's ad request. It ignores the throwable and publishes an
 * empty AD marked not to show, so ad still receives a value when the request fails.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdErrorConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public AdErrorConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        Throwable e = (Throwable) t;
        AD ad = new AD(false, new java.util.ArrayList<>());
        ad.setShow(false);
        this.viewModel.ad.setValue(ad);
    }
}
