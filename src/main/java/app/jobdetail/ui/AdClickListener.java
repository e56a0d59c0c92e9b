/*
 * Handles a tap on the job detail banner. It first reports a click for the first ad entry through
 * the view model's other repository, then opens that entry's URL in a way chosen by the entry's
 * target value. The report runs on the IO scheduler and delivers its result on the main thread.
 * The navigation below does not wait for the report.
 */
package app.jobdetail.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.job.search.JobDetailErrorLogger;
import app.job.search.JobListViewModel;
import app.job.search.TrackADLogger;

import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.view.WebView.WebViewActivity;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class AdClickListener implements View.OnClickListener {
    public final AdBannerObserver observer;
    public final AD ad;

    public AdClickListener(AdBannerObserver adBannerObserver, AD ad) {
        this.observer = adBannerObserver;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        JobListViewModel viewModelFor = this.observer.activity.getViewModel();
        int aId = ((ADContent) this.ad.getAds().get(0)).getAId();
        // TrackADLogger receives a successful result and JobDetailErrorLogger receives an error.
        Intrinsics.checkNotNullExpressionValue(viewModelFor.otherRepository.recordAdClick(aId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(TrackADLogger.INSTANCE, JobDetailErrorLogger.INSTANCE),
                "otherRepository.trackAdv\u2026obDetail $it\")\n        })");
        Activity activity = this.observer.activity;
        // The first entry is read again here, so an ad with no entries would already have failed
        // at the click report above.
        Object first = this.ad.getAds().get(0);
        Intrinsics.checkNotNullExpressionValue(first, "AD.ads[0]");
        ADContent content = (ADContent) first;
        JobDetailActivity context = this.observer.activity;
        if (activity == null) {
            throw null;
        }
        // Target 1 opens the ad inside the app, target 2 in an external viewer.
        int target = content.getTarget();
        // Any target other than 1 or 2 leaves the tap with only the click report.
        if (target != 1) {
            if (target == 2) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The URL is parsed as given, and the system picks whichever app handles
                // ACTION_VIEW for it.
                intent.setData(Uri.parse(content.getUrl()));
                activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("URL", content.getUrl());
            // WebViewActivity receives the URL under "URL" together with a fixed "value" string.
            intent.putExtra("value", "13");
            activity.startActivity(intent);
        }
    }
}
