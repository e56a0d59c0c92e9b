/*
 * Inflates the quick_message layout and looks up its header once in the constructor; getRoot
 * returns the ConstraintLayout root. The container named in the class comment has no field here.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/quick_message.xml: the header over the fcvQuickMessageFragment container. */
public final class QuickMessageBinding {

    private final ConstraintLayout rootView;
    public final CustomHeader header;

    private QuickMessageBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Null if the layout has no header id; nothing checks here, so a missing view only shows
        // when a caller uses it.
        this.header = rootView.findViewById(R.id.header);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static QuickMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added as the parent's last child. With false, the
     * parent, if any, only shapes the root's layout params.
     */
    public static QuickMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quick_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new QuickMessageBinding((ConstraintLayout) root);
    }
}
