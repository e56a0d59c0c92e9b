/*
 * Inflates the VIP company layout, which has a CoordinatorLayout root. The private constructor
 * looks up, once, its app bar, logo, name, reply and prevention texts, jobs button, back, collect
 * and share icons, tab layout and view pager. The one-argument inflate() delegates to the
 * three-argument one with no parent, and that one attaches the root only on request. Nothing here
 * links the tab layout to the view pager.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tw.com.ixralor.R;

/** Binding of layout/company_info_vip.xml: its root and the views the VIP company page reads. */
public final class CompanyInfoVipBinding {

    private final CoordinatorLayout rootView;
    /**
     * The same object as rootView, assigned directly without a lookup.
     */
    public final CoordinatorLayout clCompanyInfoVipMain;
    public final AppBarLayout appBarLayout;
    public final ImageView ivLogo;
    public final TextView tvCompanyName;
    public final TextView tvFastReply;
    public final TextView tvPrevention;
    public final Button btnCompanyJobs;
    public final ImageView ivBack;
    public final ImageView ivCollect;
    public final ImageView ivShare;
    public final TabLayout tabLayout;
    /**
     * The ViewPager2 is returned without an adapter; none is set in this binding.
     */
    public final ViewPager2 viewPager;

    private CompanyInfoVipBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.clCompanyInfoVipMain = rootView;
        this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
        this.ivLogo = rootView.findViewById(R.id.ivLogo);
        this.tvCompanyName = rootView.findViewById(R.id.tvCompanyName);
        this.tvFastReply = rootView.findViewById(R.id.tvFastReply);
        this.tvPrevention = rootView.findViewById(R.id.tvPrevention);
        this.btnCompanyJobs = rootView.findViewById(R.id.btnCompanyJobs);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.ivCollect = rootView.findViewById(R.id.ivCollect);
        this.ivShare = rootView.findViewById(R.id.ivShare);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CompanyInfoVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompanyInfoVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.company_info_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout root to be a CoordinatorLayout; any other root class throws
        // ClassCastException.
        return new CompanyInfoVipBinding((CoordinatorLayout) root);
    }
}
