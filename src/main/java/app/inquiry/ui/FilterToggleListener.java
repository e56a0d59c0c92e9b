/*
 * Click handler that toggles the category filter panel. It first logs a click_filter analytics
 * event. It then opens the panel with an up arrow if the panel is gone, or hides it through the
 * fragment otherwise.
 */
package app.inquiry.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.util.Utils;

import tw.com.ixralor.R;

public final class FilterToggleListener implements View.OnClickListener {
    public final OnlineInquiryFragment fragment;

    @Override
    public final void onClick(View it) {
        // Logged on every tap, whether the panel then opens or closes.
        Utils.trackUserEvent(this.fragment.getAnalytics(), "click_filter", "screen", "message_list");
        ConstraintLayout categoryLayout = (ConstraintLayout) this.fragment.findCachedView(ViewIds.categoryLayout);
        // Only a fully gone panel is opened; an INVISIBLE one is collapsed
        // instead.
        if (categoryLayout.getVisibility() == View.GONE) {
            ((ImageView) this.fragment.findCachedView(ViewIds.imageCategoryArrow)).setImageResource(R.drawable.arrow_drop_up);
            ConstraintLayout layout = (ConstraintLayout) this.fragment.findCachedView(ViewIds.categoryLayout);
            layout.setVisibility(View.VISIBLE);
        } else {
            // Covers both a VISIBLE panel and an INVISIBLE one.
            this.fragment.hideCategory();
        }

    }

    public FilterToggleListener(OnlineInquiryFragment fragment) {
        this.fragment = fragment;
    }
}
