/*
 * Click handler that collapses the category filter panel by calling the fragment's hideCategory.
 */
package app.inquiry.ui;

import android.view.View;

public final class FilterCollapseListener implements View.OnClickListener {
    public final OnlineInquiryFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.hideCategory();
    }

    public FilterCollapseListener(OnlineInquiryFragment fragment) {
        this.fragment = fragment;
    }
}
