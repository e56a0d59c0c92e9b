/*
 * Success handler for an ad request: takes the Retrofit response body as an AD and publishes it to
 * the search view model's featuredAd. A null body, which Retrofit returns for a non-2xx response,
 * leaves featuredAd unchanged.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdBannerConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public AdBannerConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        AD ad = (AD) ((Response) v).body();
        if (ad != null) {
            if (!ad.isShow()) {
                ad.setShow(false);
            }

            this.viewModel.featuredAd.setValue(ad);
        }
    }
}
