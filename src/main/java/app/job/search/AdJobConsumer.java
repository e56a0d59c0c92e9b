/*
 * Success handler for the bottom ad slot. It unwraps the AD from the response body and publishes
 * it to bottomAd. A null body leaves bottomAd as it was; AdFallbackJobConsumer writes the error
 * fallback.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdJobConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public AdJobConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        AD ad = (AD) ((Response) v).body();
        if (ad != null) {
            if (!ad.isShow()) {
                ad.setShow(false);
            }

            this.viewModel.bottomAd.setValue(ad);
        }
    }
}
