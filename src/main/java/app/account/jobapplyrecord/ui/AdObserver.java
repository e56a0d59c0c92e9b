/*
 * Reacts to ad data from LiveData. When the data says to show, it loads the banner image with
 * Glide, makes the banner layout visible, wires the tap to an AdClickListener and reports an
 * impression. When show is off, the banner views are left as they are.
 */
package app.account.jobapplyrecord.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.ids.ViewIds;

import com.bumptech.glide.Glide;

import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class AdObserver<T> implements Observer {
    public final JobApplyRecordActivity activity;

    @Override
    public void onChanged(Object o) {
        AD ad = (AD) o;
        if (ad.isShow()) {
            // With several ads, each pass overwrites pageIndex, the image and the click listener,
            // so the last entry is what stays on screen, while an impression is counted for every
            // entry.
            for (ADContent content : ad.getAds()) {
                activity.pageIndex = content.getAId();
                Glide.with(activity).load(content.getImageUrl())
                        .into((AppCompatImageView) activity.getCachedView(ViewIds.adBackground));
                View group = activity.getCachedView(ViewIds.consLayoutADHistory);
                group.setVisibility(View.VISIBLE);
                activity.getCachedView(ViewIds.adBackground).setOnClickListener(new AdClickListener(content, this));
                activity.getViewModel().countAdImpression(content.getAId());
            }
        }
    }

    public AdObserver(JobApplyRecordActivity activity) {
        this.activity = activity;
    }
}
