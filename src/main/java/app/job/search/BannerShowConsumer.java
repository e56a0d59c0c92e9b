/*
 * Success handler for the activity banner request. It stamps the banner body with the login key
 * held in the view model, marks it shown and publishes it to activityBanner.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;

public final class BannerShowConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public BannerShowConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        Response it = (Response) v;
        CheckActivityJobBannerData data = (CheckActivityJobBannerData) it.body();
        if (data != null) {
            // emptyText holds the login key that LoginKeyConsumer stored. If that consumer has not
            // run yet, the banner gets whatever emptyText held before.
            data.setLoginKey(this.viewModel.emptyText);
            data.setShow(true);
            this.viewModel.activityBanner.setValue(data);
        }

    }
}
