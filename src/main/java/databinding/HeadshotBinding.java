/*
 * Inflates the headshot layout with no parent and keeps its root and CustomHeader.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/headshot.xml: its root and the header HeadshotActivity reads. */
public final class HeadshotBinding {

    private final LinearLayout rootView;
    public final CustomHeader header;

    private HeadshotBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The header is looked up once here; a missing id leaves it null.
        this.header = rootView.findViewById(R.id.header);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeadshotBinding inflate(LayoutInflater inflater) {
        // The layout root must be a LinearLayout, or the cast throws.
        return new HeadshotBinding((LinearLayout) inflater.inflate(R.layout.headshot, null, false));
    }
}
