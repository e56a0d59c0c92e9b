/*
 * On a failed top-banner request, publishes empty banner data to its AccountViewModel.
 */
package app.viewmodel.account;

import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.AccountBannerTopData;

public final class TopBannerErrorConsumer<T> implements Consumer {
    @Override
    public void accept(Object arg) {
        Throwable error = (Throwable) arg;
        // A fresh object with haveData false gives observers a value in place of silence.
        AccountBannerTopData data = new AccountBannerTopData();
        data.setHaveData(false);
        this.owner.bannerLiveData.setValue(data);
    }

    public TopBannerErrorConsumer(AccountViewModel owner) {
        this.owner = owner;
    }

    public final AccountViewModel owner;
}
