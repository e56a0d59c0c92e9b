/*
 * Click handler that forwards the first content entry of an ad to an AdActionListener.
 */
package app.inquiry.ui;

import android.view.View;

import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;

public final class AdClickListener implements View.OnClickListener {
    public final AdActionListener adapter;
    public final AD ad;

    public AdClickListener(AdActionListener adapter, AD ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        // Only element zero is sent; an empty ads list throws here, and the cast assumes the entry
        // is an ADContent.
        this.adapter.onAdSelected((ADContent) ad.getAds().get(0));
    }
}
