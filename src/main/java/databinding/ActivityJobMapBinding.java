/*
 * Holds the job map screen's views: the back and close controls, the keyword text, the filter,
 * list, reset and locate controls, and a ViewPager2 that pages through job cards. All are found by
 * id once, in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import tw.com.ixralor.R;

/** Binding of layout/activity_job_map.xml: the job map screen's bar, buttons and card pager. */
public final class ActivityJobMapBinding {
    public final ConstraintLayout root;
    /**
     * Refers to the same object as root, because the constructor assigns root to it rather than
     * looking it up, so changes made through either field affect the one view.
     */
    public final ConstraintLayout clBaseLayout;
    public final View btnBack;
    public final TextView tvKeyword;
    public final View btnClose;
    public final View btnFilter;
    public final TextView tvFilter;
    public final View btnList;
    public final View btnReset;
    public final View btnLocate;
    /**
     * A ViewPager2 is driven by a RecyclerView.Adapter, so the card pages come from whatever
     * adapter the caller sets on it.
     */
    public final ViewPager2 vpJobMapSliderJob;

    private ActivityJobMapBinding(ConstraintLayout root) {
        this.root = root;
        this.clBaseLayout = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.tvKeyword = root.findViewById(R.id.tvKeyword);
        this.btnClose = root.findViewById(R.id.btnClose);
        this.btnFilter = root.findViewById(R.id.btnFilter);
        this.tvFilter = root.findViewById(R.id.tvFilter);
        this.btnList = root.findViewById(R.id.btnList);
        this.btnReset = root.findViewById(R.id.btnReset);
        this.btnLocate = root.findViewById(R.id.btnLocate);
        this.vpJobMapSliderJob = root.findViewById(R.id.vpJobMapSliderJob);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root must be a ConstraintLayout for this cast to succeed, and since there is no parent
     * the caller attaches the root itself.
     */
    public static ActivityJobMapBinding inflate(LayoutInflater inflater) {
        return new ActivityJobMapBinding((ConstraintLayout) inflater.inflate(R.layout.activity_job_map, null, false));
    }
}
