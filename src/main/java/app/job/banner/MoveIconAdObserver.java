/*
 * Shows or hides the floating move icon ad according to the observed AD value. When it is shown,
 * each ad content becomes the current moveIconAdId, is reported for an impression and loads its
 * image into moveIconImg. The moveTextButton container is made visible and, unless firstLoad is
 * set, turned INVISIBLE again; on first load the close text instead gets a
 * ClearLabelClickListener. A value that says not to show sets the container to GONE.
 */
package app.job.banner;

import android.view.View;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import app.network.logging.AdPreferences;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;

public final class MoveIconAdObserver implements Observer {
    public final JobFragment fragment;

    public MoveIconAdObserver(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void onChanged(Object o) {
        AD it = (AD) o;
        if (it.isShow()) {
            for (ADContent adContent : it.getAds()) {
                AdPreferences.moveIconAdId = adContent.getAId();
                this.fragment.getJobViewModel().loadAdImpressions(AdPreferences.moveIconAdId);
                Glide.with(this.fragment).load(adContent.getImageUrl()).into((ImageView) this.fragment.findViewCached(ViewIds.moveIconImg));
                ViewGroup viewGroup = this.fragment.moveTextButton;
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.VISIBLE);
                }
                // INVISIBLE keeps the container's layout space, unlike the GONE used when the ad
                // is not shown.
                if (!this.fragment.firstLoad) {
                    ViewGroup viewGroup2 = this.fragment.moveTextButton;
                    if (viewGroup2 != null) {
                        viewGroup2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ((TextView) this.fragment.findViewCached(ViewIds.CloseMoveImg)).setOnClickListener(new ClearLabelClickListener(this));
                }
            }
            return;
        }
        ViewGroup viewGroup3 = this.fragment.moveTextButton;
        if (viewGroup3 != null) {
            viewGroup3.setVisibility(View.GONE);
        }
    }
}
