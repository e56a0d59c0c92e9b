/*
 * Success handler for the list view model's ad request: it unwraps the AD from the Retrofit
 * response body and publishes it to ad. A null body publishes nothing.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public AdConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        AD ad = (AD) ((Response) v).body();
        if (ad != null) {
            if (!ad.isShow()) {
                ad.setShow(false);
            }

            this.viewModel.ad.setValue(ad);
        }
    }
}
