/*
 * Error handler for the bottom ad slot. It ignores the throwable and writes an empty AD with show
 * false into bottomAd, the field AdJobConsumer fills on success.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdFallbackJobConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public AdFallbackJobConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        Throwable e = (Throwable) t;
        AD ad = new AD(false, new java.util.ArrayList<>());
        ad.setShow(false);
        this.viewModel.bottomAd.setValue(ad);
    }
}
