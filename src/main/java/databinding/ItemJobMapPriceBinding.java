/*
 * Inflates the salary marker layout, a FrameLayout holding a background view and a salary text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/item_job_map_price.xml: a job marker's salary bubble. */
public final class ItemJobMapPriceBinding {
    public final FrameLayout root;
    /**
     * Kept as a plain View; only View methods reach it without a cast.
     */
    public final View viewTooltipBg;
    public final TextView tvSalary;

    private ItemJobMapPriceBinding(FrameLayout root) {
        this.root = root;
        this.viewTooltipBg = root.findViewById(R.id.viewTooltipBg);
        this.tvSalary = root.findViewById(R.id.tvSalary);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ItemJobMapPriceBinding inflate(LayoutInflater inflater) {
        // Every call inflates a fresh tree; the cast throws unless the layout root is a
        // FrameLayout.
        return new ItemJobMapPriceBinding((FrameLayout) inflater.inflate(R.layout.item_job_map_price, null, false));
    }
}
