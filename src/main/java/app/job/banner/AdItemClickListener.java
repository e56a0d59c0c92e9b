package app.job.banner;

import androidx.fragment.app.FragmentActivity;

import android.view.View;

import tw.com.ixralor.model.data.responseData.ADContent;

/**
 * Records a click for the ad id, then opens the ad content. The click is tracked even when getActivity()
 * returns null and nothing opens.
 */
public final class AdItemClickListener implements View.OnClickListener {
    public final ADContent adContent;
    public final AdBannerObserver owner;

    public AdItemClickListener(ADContent adContent, AdBannerObserver adBannerObserver) {
        this.adContent = adContent;
        this.owner = adBannerObserver;
    }

    @Override
    public final void onClick(View view) {
        JobFragment.getViewModelOf(this.owner.fragment).trackAdClick(this.adContent.getAId());
        FragmentActivity it = this.owner.fragment.getActivity();
        if (it != null) {
            JobFragment jobFragment = this.owner.fragment;
            ADContent content = this.adContent;
            jobFragment.openAdContent(content, it);
        }
    }
}
