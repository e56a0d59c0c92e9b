/*
 * Gives typed access to the custom_header layout: a left and a right group each with an icon and a
 * label, a title, and a border view. inflate produces the root and delegates to bind. bind
 * resolves eight views through find in field order and casts the root to ConstraintLayout. The
 * resulting object only holds references.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/custom_header.xml: its root and the views the code reads by id. */
public final class CustomHeaderBinding {

    private final ConstraintLayout rootView;
    public final LinearLayout layoutLeft;
    public final ImageView ivLeft;
    public final TextView tvLeft;
    public final TextView tvTitle;
    public final LinearLayout layoutRight;
    public final ImageView ivRight;
    public final TextView tvRight;
    public final View viewBorder;

    private CustomHeaderBinding(ConstraintLayout rootView, LinearLayout layoutLeft, ImageView ivLeft, TextView tvLeft, TextView tvTitle, LinearLayout layoutRight, ImageView ivRight, TextView tvRight, View viewBorder) {
        this.rootView = rootView;
        this.layoutLeft = layoutLeft;
        this.ivLeft = ivLeft;
        this.tvLeft = tvLeft;
        this.tvTitle = tvTitle;
        this.layoutRight = layoutRight;
        this.ivRight = ivRight;
        this.tvRight = tvRight;
        this.viewBorder = viewBorder;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CustomHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since otherwise addView is called on
     * null.
     */
    public static CustomHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is done separately
        // so that bind receives the header root rather than the parent.
        View root = inflater.inflate(R.layout.custom_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any absent id makes find throw NullPointerException naming that id, and nothing after it is
     * searched.
     */
    public static CustomHeaderBinding bind(View rootView) {
        LinearLayout layoutLeft = find(rootView, R.id.layoutLeft, "layoutLeft");
        ImageView ivLeft = find(rootView, R.id.ivLeft, "ivLeft");
        TextView tvLeft = find(rootView, R.id.tvLeft, "tvLeft");
        TextView tvTitle = find(rootView, R.id.tvTitle, "tvTitle");
        LinearLayout layoutRight = find(rootView, R.id.layoutRight, "layoutRight");
        ImageView ivRight = find(rootView, R.id.ivRight, "ivRight");
        TextView tvRight = find(rootView, R.id.tvRight, "tvRight");
        View viewBorder = find(rootView, R.id.viewBorder, "viewBorder");
        return new CustomHeaderBinding((ConstraintLayout) rootView, layoutLeft, ivLeft, tvLeft, tvTitle, layoutRight, ivRight, tvRight, viewBorder);
    }

    /**
     * The unchecked cast cannot fail here because T is erased. A wrong view class surfaces as
     * ClassCastException where bind assigns the result.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
