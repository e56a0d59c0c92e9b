/*
 * Handles a tap on an account ad. It first fires an asynchronous click record for the ad's id.
 * Then, if the fragment is still attached, it opens the ad's URL in the in-app web view or an
 * external handler, depending on the target code.
 */
package app.account.home;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import app.viewmodel.account.AccountViewModel;
import app.viewmodel.account.ErrorLogger;
import app.viewmodel.account.TrackAdLogger;
import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.view.WebView.WebViewActivity;

public final class AdClickListener implements View.OnClickListener {
    public final ADContent adContent;
    // enclosing class instance reference
    public final AdObserver observer;

    @Override
    public final void onClick(View it) {
        AccountViewModel viewModel = AccountFragment.access$getViewModelStatic(this.observer.fragment);
        int aId = this.adContent.getAId();
        // The record runs on the io scheduler and reports to the two loggers on the main thread.
        // Navigation below does not wait for it.
        io.reactivex.disposables.Disposable disposable = viewModel.otherRepository.recordAdClick(aId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(TrackAdLogger.instance, ErrorLogger.instance);
        Utils.addToDisposables(disposable, viewModel.disposables);
        FragmentActivity activity = this.observer.fragment.getActivity();
        if (activity != null) {
            Fragment fragment = this.observer.fragment;
            ADContent content = this.adContent;
            // Target 1 opens WebViewActivity with the URL and a value extra of "13". Target 2
            // hands the URL to any ACTION_VIEW handler. Any other target only records the click.
            switch (content.getTarget()) {
                case 1:
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("value", "13");
                    intent.putExtra("URL", content.getUrl());
                    fragment.startActivity(intent);
                    return;
                case 2:
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(content.getUrl()));
                    fragment.startActivity(intent);
                default:
            }
        }

    }

    public AdClickListener(ADContent adContent, AdObserver observer) {
        this.adContent = adContent;
        this.observer = observer;
    }
}
