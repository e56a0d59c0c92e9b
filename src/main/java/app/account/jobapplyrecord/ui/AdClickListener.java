/*
 * Handles a tap on the record screen's ad banner. It first sends a click-tracking request for the
 * ad through the view model's repository, then opens the ad's URL according to its target. The
 * tracking request runs on an IO thread and reports on the main thread. Its subscription is kept
 * in the view model's disposables, so clearing them drops it.
 */
package app.account.jobapplyrecord.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.feature.jobs.JobApplyViewModel;
import app.feature.jobs.TrackAdConsumer;
import app.feature.jobs.TrackAdErrorConsumer;
import app.util.Utils;

import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.view.WebView.WebViewActivity;
import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class AdClickListener implements View.OnClickListener {
    public final ADContent ad;
    /**
     * Observer that installed this listener; only its activity is read, both for the view model
     * and for starting the intent.
     */
    public final AdObserver<?> owner;

    @Override
    public final void onClick(View view) {
        JobApplyViewModel viewModel = owner.activity.getViewModel();
        int adId = ad.getAId();
        io.reactivex.disposables.Disposable disposable = viewModel.jobApplyRepository.addAdClick(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TrackAdConsumer.INSTANCE, TrackAdErrorConsumer.INSTANCE);
        Utils.addTo(disposable, viewModel.disposables);
        Activity activity = owner.activity;
        // Target 1 opens the ad in the in-app web view, target 2 hands the URL to another app.
        int target = ad.getTarget();
        Intent intent;
        if (target == 1) {
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("URL", ad.getUrl());
            intent.putExtra("value", "13");
        } else if (target == 2) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(ad.getUrl()));
        } else {
            // Any other target still records the click above but opens nothing.
            return;
        }
        activity.startActivity(intent);
    }

    public AdClickListener(ADContent ad, AdObserver<?> owner) {
        this.ad = ad;
        this.owner = owner;
    }
}
