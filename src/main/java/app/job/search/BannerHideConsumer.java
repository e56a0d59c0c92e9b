/*
 * Error handler for the activity banner request: it hides whatever banner is already stored in
 * activityBanner by setting its show flag to false.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.responseData.CheckActivityJobBannerData;

public final class BannerHideConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public BannerHideConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        Throwable it = (Throwable) t;
        CheckActivityJobBannerData banner = (CheckActivityJobBannerData) this.viewModel.activityBanner.getValue();
        // The stored banner is null if BannerShowConsumer has never published one. The flag is
        // changed in place, without calling setValue.
        if (banner != null) {
            banner.setShow(false);
        }

    }
}
