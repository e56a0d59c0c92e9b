/*
 * Shows or hides the account ad banner from the view model's ad data. For each ad it stores the id
 * in AdPreferences, asks the view model to load that ad, fills the banner title and side text, and
 * points the banner's click at an AdClickListener.
 */
package app.account.home;

import android.view.View;
import app.util.Utils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ids.ViewIds;
import app.network.logging.AdPreferences;
import kotlin.Unit;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;

public final class AdObserver<T> implements Observer {
    public final AccountFragment fragment;

    @Override
    public void onChanged(Object o) {
        AD it = (AD) o;
        if (it.isShow()) {
            Iterable ads = it.getAds();
            Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ads, 10));
            Iterator iterator = ads.iterator();

            // Each pass overwrites the same views. With ads [A, B], the banner ends with B's texts
            // and listener and currentAdId holds B's id, although loadAd runs for both. An empty
            // list with isShow true leaves the banner as it was.
            while (iterator.hasNext()) {
                Object item = iterator.next();
                ADContent ad = (ADContent) item;
                AdPreferences.currentAdId = ad.getAId();
                this.fragment.getMainViewModel().loadAd(ad.getAId());
                TextView title = (TextView) this.fragment._$_findCachedViewById(ViewIds.bannerTittle);
                title.setText(ad.getTitle());
                TextView text = (TextView) this.fragment._$_findCachedViewById(ViewIds.bannerText);
                text.setText(ad.getSide());
                ViewGroup banner = this.fragment.bannerLayout;
                if (banner != null) {
                    banner.setOnClickListener(new AdClickListener(ad, this));
                }

                banner = this.fragment.bannerLayout;
                if (banner != null) {
                    banner.setVisibility(View.VISIBLE);
                }

                results.add(Unit.INSTANCE);
            }
        } else {
            // When isShow is false, the banner collapses with GONE.
            ViewGroup banner = this.fragment.bannerLayout;
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
        }

    }

    public AdObserver(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
