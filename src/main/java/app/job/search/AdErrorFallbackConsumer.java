/*
 * Error handler for the featured ad request. It ignores the throwable and publishes an empty AD
 * with show set to false into featuredAd, the field AdBannerConsumer fills on success.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdErrorFallbackConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public AdErrorFallbackConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        Throwable e = (Throwable) t;
        AD ad = new AD(false, new java.util.ArrayList<>());
        ad.setShow(false);
        this.viewModel.featuredAd.setValue(ad);
    }
}
