/*
 * Supplies ViewPager pages, one per photo item, each inflated from a layout and filled by Picasso
 * with the item's small photo. Construction also adds one dot ImageView per item to the given
 * group, the first with one drawable and the rest with another. Each dot is stored on its item as
 * img_tips so other code can switch them. Each page is keyed by its own View.
 */
package tw.com.ixralor.utils;

import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;

public class ViewPagerAdapter extends PagerAdapter {

    private LayoutInflater mInflater;
    ArrayList<CompPhotosItems> mPagerArrayList;
    ImageView img_big;
    ImageView img2_big;
    AppPublic context;
    private ViewGroup group;
    /**
     * Overwritten on every instantiateItem call, so it holds only the most recently built page's
     * image.
     */
    private ImageView img_photo;

    /**
     * The list must be non-null. Its size here fixes the number of dots, so items added later get
     * no dot.
     */
    public ViewPagerAdapter(AppPublic context,
                            ArrayList<CompPhotosItems> mPagerArrayList, ViewGroup group) {

        context.getLayoutInflater();
        mInflater = LayoutInflater.from(context);
        this.mPagerArrayList = mPagerArrayList;
        this.context = context;
        this.group = group;
        // add point
        for (int i = 0; i < mPagerArrayList.size(); i++)
            addPoint(i);
    }

    @Override
    public int getCount() {
        return mPagerArrayList.size();
    }

    @Override
    public void destroyItem(ViewGroup c, int i, Object o) {

        c.removeView((View) o);
    }

    @Override
    public Object instantiateItem(ViewGroup c, int i) {
        // Inflated with no parent so the view can be added to the pager container below.
        View v = mInflater.inflate(R.layout.item_comp_photo_viewpager, null);
        img_photo = (ImageView) v.findViewById(R.id.img_photo);
        CompPhotosItems item = mPagerArrayList.get(i);
        Picasso.get()
                .load(item.photo_small)
                .placeholder(R.drawable.ic_photo_loading)
                .error(R.drawable.ic_photo_error)
                .into(img_photo);
        try {
            c.addView(v);
        } catch (Exception e) {

            // If adding fails, every view in the container is removed before retrying, which drops
            // the other pages too.
            c.removeAllViews();
            c.addView(v);
        }
        return v;
    }

    private void addPoint(int position) {
        ImageView img_point = new ImageView(context);
        img_point.setLayoutParams(new ViewGroup.LayoutParams(10,
                10));
        if (position == 0)
            img_point.setBackgroundResource(R.drawable.icon_o);
        else
            img_point.setBackgroundResource(R.drawable.icon_g);
        // Margins are raw pixels: 5 on the left, right and top.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;
        layoutParams.topMargin = 5;
        group.addView(img_point, layoutParams);
        // The position must be a valid index, because the dot is written back onto that item.
        mPagerArrayList.get(position).img_tips = img_point;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

}
