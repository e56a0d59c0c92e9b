/*
 * Reacts to ad data for the job detail screen. When an ad is shown, it loads the first entry's
 * image into the banner, stores that entry's id on the activity, asks the view model to log an
 * impression and attaches a click listener. Any other ad hides the banner.
 */
package app.jobdetail.ui;

import android.view.View;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import app.ids.ViewIds;

import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class AdBannerObserver<T> implements Observer {
    public final JobDetailActivity activity;

    public AdBannerObserver(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The cast throws if a value that is not an AD is posted, and a shown ad needs at least
        // one entry because get(0) is read three times.
        AD ad = (AD) o;
        if (ad.isShow()) {
            Glide.with(this.activity).load(((ADContent) ad.getAds().get(0)).getImageUrl())
                    .into((ImageView) this.activity.findViewById(ViewIds.jobDetail_banner));
            // The same first-entry id goes to both the banner index and the impression call, so
            // both refer to one ad.
            this.activity.setBannerIndex(((ADContent) ad.getAds().get(0)).getAId());
            this.activity.getViewModel().loadAdImpression(((ADContent) ad.getAds().get(0)).getAId());
            ((ImageView) this.activity.findViewById(ViewIds.jobDetail_banner)).setOnClickListener(new AdClickListener(this, ad));
            return;
        }
        // A hidden ad sets the banner to View.GONE, so it takes no space.
        ImageView imageView2 = (ImageView) this.activity.findViewById(ViewIds.jobDetail_banner);
        Intrinsics.checkNotNullExpressionValue(imageView2, "jobDetail_banner");
        imageView2.setVisibility(View.GONE);
    }
}
