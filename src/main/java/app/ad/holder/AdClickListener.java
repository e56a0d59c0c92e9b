/*
 * Forwards a tap on an ad view to the callback's onAdClicked, passing the list position and AD
 * fixed when this listener was built.
 */
package app.ad.holder;

import android.view.View;

import app.job.banner.JobFragmentCallback;

import tw.com.ixralor.model.data.responseData.AD;

public final class AdClickListener implements View.OnClickListener {
    public final JobFragmentCallback callback;
    public final AD ad;
    public final int position;

    /**
     * The constructor takes position before ad, the reverse of the order the fields are declared
     * in.
     */
    public AdClickListener(JobFragmentCallback callback, int position, AD ad) {
        this.callback = callback;
        this.position = position;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        callback.onAdClicked(position, ad);
    }
}
