package app.job.banner;

import android.view.View;

/**
 * Hides the ad container with GONE, so it also gives up its layout space.
 */
public final class AdCloseClickListener implements View.OnClickListener {
    public final AdBannerObserver owner;

    public AdCloseClickListener(AdBannerObserver adBannerObserver) {
        this.owner = adBannerObserver;
    }

    @Override
    public final void onClick(View it) {
        JobFragment.getConsLayoutAd(this.owner.fragment).setVisibility(View.GONE);
    }
}
