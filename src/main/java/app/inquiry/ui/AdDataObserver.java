/*
 * LiveData observer that acts when a shown ad arrives. It stores the ad on the fragment's adapter,
 * records its id, puts a banner row built from it at the front of the loaded inquiry list, and
 * redisplays the list. It expects the state it was built with to be LOADING_FINISH_HAS_DATA.
 */
package app.inquiry.ui;

import androidx.lifecycle.Observer;

import app.inquiry.online.InquiryState;
import app.network.logging.AdPreferences;

import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem;

public final class AdDataObserver<T> implements Observer {
    public final InquiryViewStateObserver owner;
    public final InquiryState item;

    @Override
    public void onChanged(Object it) {
        AD itemData = (AD) it;
        // Ads that are hidden or have no entries leave the list and the adapter unchanged.
        if (itemData.isShow() && itemData.getAds().size() >= 1) {
            this.owner.fragment.getAdapter().adapterAD = itemData;

            AdPreferences.adId = itemData.getAds().get(0).getAId();

            OnlineInquiryItem adItem = new OnlineInquiryItem(String.valueOf(itemData.getAds().get(0).getAId()), "", false, itemData.getAds().get(0).getTitle(), itemData.getAds().get(0).getSide(), tw.com.ixralor.model.data.responseData.TitleStyle.NORMAL, "", "", tw.com.ixralor.model.data.responseData.LastMessageState.FROM_COMPANY, 0, tw.com.ixralor.model.data.responseData.TagType.NONE, "", true);

            // Only index zero is checked, so an empty inquiry list throws here; a banner already
            // at the top stops a second insert.
            if (!(((InquiryState.LOADING_FINISH_HAS_DATA) this.item).onlineInquiry.getData().get(0).isBanner())) {
                ((InquiryState.LOADING_FINISH_HAS_DATA) this.item).onlineInquiry.getData().add(0, adItem);
            }

            // The list is edited in place inside the state object, so the redisplay shows the same
            // list with the banner added.
            owner.fragment.showInquiries(((InquiryState.LOADING_FINISH_HAS_DATA) this.item).onlineInquiry);
        }

    }

    public AdDataObserver(InquiryViewStateObserver owner, InquiryState item) {
        this.owner = owner;
        this.item = item;

    }
}
