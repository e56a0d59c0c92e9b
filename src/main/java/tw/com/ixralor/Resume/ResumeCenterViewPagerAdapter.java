/*
 * Feeds a ViewPager with one inflated card per ResumeCenterViewPagerItems entry and draws dot
 * indicators in the caller's group. The constructor builds the dots up front, and instantiateItem
 * binds each card's texts, icon and three click targets when the pager asks for that page. Every
 * click goes through the ViewPagerClick listener, so setViewPagerClick must be called before any
 * card is tapped.
 */
package tw.com.ixralor.Resume;

import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;

public class ResumeCenterViewPagerAdapter extends PagerAdapter {
    private LayoutInflater mInflater;
    List<ResumeCenterViewPagerItems> mPagerArrayList;
    AppPublic context;
    private String resume_id;
    private ViewPagerClick mViewPagerClick;
    private ViewGroup group;

    /**
     * Dots are drawn only when there are two or more pages; with zero or one page the group is
     * hidden instead. The list is kept by reference, and addPoint writes each dot back into its
     * item.
     */
    public ResumeCenterViewPagerAdapter(AppPublic context, ArrayList<ResumeCenterViewPagerItems> mPagerArrayList, ViewGroup group, String resume_id) {
        mInflater = context.getLayoutInflater().from(context);
        this.resume_id = resume_id;
        this.mPagerArrayList = mPagerArrayList;
        this.context = context;
        this.group = group;
        /* 多頁才畫小點點 */
        if (mPagerArrayList.size() > 1) {
            for (int i = 0; i < mPagerArrayList.size(); i++) {
                addPoint(i);
            }
        } else {
            group.setVisibility(View.GONE);

        }
    }

    @Override
    public int getCount() {
        return mPagerArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * pos must be within 0..getCount()-1 or List.get throws.
     */
    public String getApiName(int pos) {
        return mPagerArrayList.get(pos).edit_api;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = mInflater.inflate(R.layout.item_resume_center_viewpager, null);
        ResumeCenterViewPagerItems item;

        item = mPagerArrayList.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.txtv_title);
        TextView text = (TextView) convertView.findViewById(R.id.txtv_text);
        LinearLayout lin_main = (LinearLayout) convertView.findViewById(R.id.lin_main);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.img_tip_icon);
        Button btn_gofor = (Button) convertView.findViewById(R.id.btn_gofor);
        Button btn_pass = (Button) convertView.findViewById(R.id.btn_pass);
        /* 如果有給路徑就顯示圖片 */
        if (item.icon != null) {
            try {
                Picasso.get().load(item.icon).resize((int) (100 * context.getResize()), (int) (100 * context.getResize())).into(iconView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The card body and the go button report (edit_api, title, true); the skip button reports
        // the page position as text instead, e.g. "2" for the third page, together with false.
        lin_main.setOnClickListener(onViewPagerClickListener(mPagerArrayList.get(position).edit_api, mPagerArrayList.get(position).title, true));
        btn_gofor.setOnClickListener(onViewPagerClickListener(mPagerArrayList.get(position).edit_api, mPagerArrayList.get(position).title, true));
        btn_pass.setOnClickListener(onViewPagerClickListener(mPagerArrayList.get(position).edit_api, position + "", false));
        btn_gofor.setText(item.go_btn_text);
        btn_pass.setText(item.skip_btn_text);
        title.setText(item.title);
        text.setText(item.text);

        // If attaching throws, the container is emptied and the card is added again as its only
        // child.
        try {
            container.addView(convertView);
        } catch (Exception e) {
            container.removeAllViews();
            container.addView(convertView);
        }
        return convertView;
    }

    private View.OnClickListener onViewPagerClickListener(final String edit_api, final String Title, final boolean isGofor) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPagerClick.onViewPagerClickListener(edit_api, Title, isGofor);
            }
        };
    }

    public interface ViewPagerClick {
        void onViewPagerClickListener(String editApi, String title, boolean isGofor);
    }

    public void setViewPagerClick(ViewPagerClick mViewPagerClick) {
        this.mViewPagerClick = mViewPagerClick;
    }

    /**
     * Dots are added in page order; the first starts with icon_o and the rest with icon_g. Each
     * dot is stored in its item's img_tips so it can be reached by page index.
     */
    private void addPoint(int position) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        /* 現在頁的點變成 橘色,  其他頁面皆為 灰色 */
        if (position == 0) {
            image.setBackgroundResource(R.drawable.icon_o);
        } else {
            image.setBackgroundResource(R.drawable.icon_g);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        params.leftMargin = 5;
        params.rightMargin = 5;
        params.topMargin = 5;

        group.addView(image,params);
        mPagerArrayList.get(position).img_tips = image;
    }
}
