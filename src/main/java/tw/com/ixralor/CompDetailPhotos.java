/*
 * Wires a ViewPager of company photos to a row of page indicators. The constructor stores the
 * list, pager and group, then addView installs a ViewPagerAdapter, selects page 0 and listens for
 * page changes. Each selected page recolors the indicator images held in the list's items.
 */
package tw.com.ixralor;

import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;

import java.util.ArrayList;

import tw.com.ixralor.utils.CompPhotosItems;
import tw.com.ixralor.utils.ViewPagerAdapter;

public class CompDetailPhotos {

    private AppPublic context;
    private ViewPager viewPager;
    private ViewGroup group;
    ArrayList<CompPhotosItems> mCompPhotosItemsesList;


    /**
     * The list must be non-empty before any page is selected, because the position is reduced
     * modulo its size.
     */
    CompDetailPhotos(AppPublic context, ArrayList<CompPhotosItems> mCompPhotosItemsesList, ViewPager viewPager, ViewGroup group) {
        this.context = context;
        this.mCompPhotosItemsesList = mCompPhotosItemsesList;
        this.viewPager = viewPager;
        this.group = group;

        addView();
    }


    private void addView() {

        ViewPagerAdapter adapter = new ViewPagerAdapter(context, mCompPhotosItemsesList, group);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //            建立好了ViewPager，當我要滑動該控制項的時候
            @Override
            public void onPageSelected(int position) {
                // Wraps the position into the list range; for example, position 5 with 4 photos
                // gives 1.
                position = position % mCompPhotosItemsesList.size();
                setImageBackground(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    // Highlights the indicator of the selected page and greys out the others
    private void setImageBackground(int selectItems) {

        // Each item's img_tips is set on its own, so a failure on one item is logged and the loop
        // goes on with the rest.
        for (int i = 0; i < mCompPhotosItemsesList.size(); i++) {
            try {
                if (i == selectItems) {
                    mCompPhotosItemsesList.get(i).img_tips.setImageResource(R.drawable.icon_o);
                } else {
                    mCompPhotosItemsesList.get(i).img_tips.setImageResource(R.drawable.icon_g);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
