/*
 * Configures the lottery banner on the account screen whenever the view model publishes banner
 * data. Nothing changes when the data reports no content. Otherwise the tip text is set, and the
 * style code decides how the banner and its button behave. The target link is built from the login
 * key before the style is checked.
 */
package app.account.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import app.url.UrlConfig;
import tw.com.ixralor.model.data.responseData.AccountBannerTopData;

public final class AccountBannerObserver<T> implements Observer {
    public final AccountFragment fragment;

    @Override
    public void onChanged(Object o) {
        AccountBannerTopData it = (AccountBannerTopData) o;
        // When getHaveData is false, the banner keeps whatever visibility and listener it already
        // had.
        if (it.getHaveData()) {
            StringBuilder builder = new StringBuilder();
            // Lottery page on the staging or the production site
            String url = builder.append(UrlConfig.Holder.INSTANCE.debugEnabled ? "https://stage.jobs.example/17167?login_key="
                    : "https://www.jobs.example/17167?login_key=").append(it.getLoginKey()).toString();
            TextView lotteryText = (TextView) this.fragment._$_findCachedViewById(ViewIds.lotteryText);
            lotteryText.setText(it.getActivityTipText());
            AccountFragment fragment = this.fragment;
            TextView lotteryButton = (TextView) fragment._$_findCachedViewById(ViewIds.lotteryBtn);
            String style = it.getActivityTipStyle();
            ConstraintLayout lotteryBanner;
            // Switching on hashCode and then calling equals matches the exact string: for "1" the
            // hash is 49, the equals check passes, and that branch runs. Any style other than "0"
            // to "3" leaves the banner untouched.
            switch (style.hashCode()) {
                case 48:
                    if (style.equals("0")) {
                        lotteryBanner = (ConstraintLayout) fragment._$_findCachedViewById(ViewIds.lotteryBanner);
                        lotteryBanner.setVisibility(View.GONE);
                        return;
                    }
                    break;
                case 49:
                    if (style.equals("1")) {
                        lotteryButton.setText("前往填寫");
                        // Style "1" sends the tap to the resume center with the resume ID, not to
                        // the built link.
                        lotteryButton.setOnClickListener(new ResumeCenterClickListener(lotteryButton, fragment, it, url));
                        lotteryBanner = (ConstraintLayout) fragment._$_findCachedViewById(ViewIds.lotteryBanner);
                        lotteryBanner.setVisibility(View.VISIBLE);
                        return;
                    }
                    break;
                case 50:
                    if (style.equals("2")) {
                        // Styles "2" and "3" share one setup that opens the link and shows the
                        // banner.
                        fragment.setupLotteryButton(lotteryButton, url);
                        return;
                    }
                    break;
                case 51:
                    if (style.equals("3")) {
                        fragment.setupLotteryButton(lotteryButton, url);
                        return;
                    }
            }

        }

    }

    public AccountBannerObserver(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
