/*
 * Wraps the empty_page layout: an icon, a title, a message and an action Button in a LinearLayout
 * root. inflate builds the tree, and bind resolves the four views, failing on the first missing
 * id.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/empty_page.xml: its root and the views the code reads by id. */
public final class EmptyPageBinding {

    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvMessage;
    /**
     * Typed as Button, so a plain TextView under this id makes bind fail with ClassCastException.
     */
    public final Button btnAction;

    private EmptyPageBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle, TextView tvMessage, Button btnAction) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnAction = btnAction;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static EmptyPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater's own attach is always off, so bind gets this layout's root. attachToParent
     * true requires a non-null parent for addView.
     */
    public static EmptyPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any id absent from the inflated tree stops here with NullPointerException, so callers never
     * see a partial binding.
     */
    public static EmptyPageBinding bind(View rootView) {
        ImageView ivIcon = find(rootView, R.id.ivIcon, "ivIcon");
        TextView tvTitle = find(rootView, R.id.tvTitle, "tvTitle");
        TextView tvMessage = find(rootView, R.id.tvMessage, "tvMessage");
        Button btnAction = find(rootView, R.id.btnAction, "btnAction");
        return new EmptyPageBinding((LinearLayout) rootView, ivIcon, tvTitle, tvMessage, btnAction);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
