/*
 * Fills a received top-banner body with the current account's resume ID and login key, marks it as
 * having data, and publishes it to the owner's banner LiveData.
 */
package app.viewmodel.account;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.responseData.AccountBannerTopData;

public final class TopBannerSuccessConsumer<T> implements Consumer {
    @Override
    public void accept(Object response) {
        AccountBannerTopData data = (AccountBannerTopData) ((Response) response).body();
        if (data != null) {
            AccountData account = owner.accountLiveData.getValue();
            // Both fields come from the account LiveData as it stands now, so loadUserInfo must
            // finish first for real values.
            String resumeId = account != null ? account.getDefaultResumeId() : null;
            data.setResumeID(resumeId != null ? resumeId : "");
            AccountData currentAccount = owner.accountLiveData.getValue();
            String loginKey = currentAccount != null ? currentAccount.getLoginKey() : null;
            data.setLoginKey(loginKey != null ? loginKey : "");
            // Example: with no account loaded yet, the banner goes out with resumeID "", loginKey
            // "" and haveData true.
            data.setHaveData(true);
            owner.bannerLiveData.setValue(data);
        }

    }

    public TopBannerSuccessConsumer(AccountViewModel owner) {
        this.owner = owner;
    }

    public final AccountViewModel owner;
}
