/*
 * Inflates the city marker layout with no parent and holds its name and total texts.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/item_job_map_city.xml: a city marker's name and job count. */
public final class ItemJobMapCityBinding {
    /**
     * Public, and returned unchanged by getRoot().
     */
    public final LinearLayout root;
    public final TextView tvCityName;
    public final TextView tvTotal;

    private ItemJobMapCityBinding(LinearLayout root) {
        this.root = root;
        this.tvCityName = root.findViewById(R.id.tvCityName);
        // Both texts are found once; nothing in this binding fills them.
        this.tvTotal = root.findViewById(R.id.tvTotal);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemJobMapCityBinding inflate(LayoutInflater inflater) {
        // Each call inflates a new tree, so each marker needs its own binding.
        return new ItemJobMapCityBinding((LinearLayout) inflater.inflate(R.layout.item_job_map_city, null, false));
    }
}
