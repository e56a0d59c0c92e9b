/*
 * Keeps the banner's page-indicator dots in step with the ViewPager: when a page is selected, the
 * matching dot in the activity's dotViews gets the focus drawable and every other dot the normal
 * one. The scroll callbacks do nothing.
 */
package app.company.listeners;

import androidx.viewpager.widget.ViewPager;

import tw.com.ixralor.R;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CompanyInfoActivity activity;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Highlight the dot of the current page, reset the others
        for (int index = 0; index < activity.dotViews.size(); ++index) {
            // The modulo maps positions past the dot count back onto a dot. For example, with 4
            // dots, position 6 highlights dot 2. An empty list skips the loop, so no division by
            // zero occurs.
            if (position % activity.dotViews.size() == index) {
                activity.dotViews.get(index).setImageResource(R.drawable.dot_focus);
            } else {
                activity.dotViews.get(index).setImageResource(R.drawable.dot_normal);
            }
        }
    }

    public BannerPageChangeListener(CompanyInfoActivity activity) {
        this.activity = activity;
    }
}
