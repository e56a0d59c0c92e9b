/*
 * Inflates the sticky bottom sheet layout with no parent and keeps its icon and label, the only
 * two children it looks up.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/bottom_sheet_sticky.xml: a search result's options (pin or unpin, delete). */
public final class BottomSheetStickyBinding {

    private final LinearLayout rootView;
    /**
     * Both lookups search the root's subtree; an id missing from the layout leaves its field null.
     */
    public final ImageView ivSticky;
    public final TextView tvSticky;

    private BottomSheetStickyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivSticky = rootView.findViewById(R.id.ivSticky);
        this.tvSticky = rootView.findViewById(R.id.tvSticky);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetStickyBinding inflate(LayoutInflater inflater) {
        // The layout root must be a LinearLayout, or the cast throws ClassCastException.
        return new BottomSheetStickyBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_sticky, null, false));
    }
}
