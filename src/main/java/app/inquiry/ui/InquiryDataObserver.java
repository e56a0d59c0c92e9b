/*
 * Observer on the loaded inquiry list. For lists of three or more items, it puts a banner row
 * built from the view model's cached ad content at the front, then clears the view model's pending
 * subscriptions.
 */
package app.inquiry.ui;

import androidx.lifecycle.Observer;

import app.network.logging.AdPreferences;

import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem;

public final class InquiryDataObserver<T> implements Observer {
    public final OnlineInquiryFragment fragment;

    @Override
    public void onChanged(Object o) {
        OnlineInquiry it = (OnlineInquiry) o;
        // Shorter lists get neither the banner nor the subscription clear.
        if (it.getData().size() >= 3) {
            ADContent adres = fragment.getInquiryViewModel().adContent;
            // An ad id of zero counts as no ad, so nothing is inserted or recorded.
            if (adres.getAId() != 0) {
                AdPreferences.adId = adres.getAId();
                OnlineInquiryItem adItem = new OnlineInquiryItem(String.valueOf(adres.getAId()), "", false, adres.getTitle(), adres.getSide(), tw.com.ixralor.model.data.responseData.TitleStyle.NORMAL, "", "", tw.com.ixralor.model.data.responseData.LastMessageState.FROM_COMPANY, 0, tw.com.ixralor.model.data.responseData.TagType.NONE, "", true);
                // Insert the ad as a banner at the top, once
                if (!it.getData().get(0).isBanner()) {
                    it.getData().add(0, adItem);
                }
            }

            // Runs even when no ad was inserted, and disposes every request held in the shared
            // CompositeDisposable.
            fragment.getInquiryViewModel().compositeDisposable.clear();
        }
    }

    public InquiryDataObserver(OnlineInquiryFragment fragment) {
        this.fragment = fragment;
    }
}
