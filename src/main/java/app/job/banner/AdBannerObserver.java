/*
 * Shows or hides the ad banner when the observed AD value changes. When the value says to show,
 * the close icon gets a listener that hides the container. Each ad content is then stored as the
 * current banner id, reported for an impression, loaded into the background image with Glide and
 * made clickable. Otherwise the container is set to GONE.
 */
package app.job.banner;

import android.view.View;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ids.ViewIds;
import app.network.logging.AdPreferences;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;

public final class AdBannerObserver implements Observer {
    public final JobFragment fragment;

    public AdBannerObserver(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void onChanged(Object o) {
        AD it = (AD) o;
        if (it.isShow()) {
            ((ImageView) this.fragment.findViewCached(ViewIds.closeIcon)).setOnClickListener(new AdCloseClickListener(this));
            // With several ads, each pass loads into the same background view and replaces its
            // click listener, so the last ad's image, id and click target are the ones that
            // remain.
            for (ADContent adContent : it.getAds()) {
                AdPreferences.adBannerId = adContent.getAId();
                this.fragment.getJobViewModel().loadAdImpressions(adContent.getAId());
                Glide.with(this.fragment).load(adContent.getImageUrl()).into((AppCompatImageView) this.fragment.findViewCached(ViewIds.adBackground));
                ((AppCompatImageView) this.fragment.findViewCached(ViewIds.adBackground)).setOnClickListener(new AdItemClickListener(adContent, this));
            }
            ViewGroup consLayoutAd = JobFragment.getConsLayoutAd(this.fragment);
            consLayoutAd.setVisibility(View.VISIBLE);
            return;
        }
        ViewGroup consLayoutAd2 = JobFragment.getConsLayoutAd(this.fragment);
        consLayoutAd2.setVisibility(View.GONE);
    }
}
