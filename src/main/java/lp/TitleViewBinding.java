/*
 * Inflates the title_view layout and binds its title and subtitle TextViews through bind, which
 * looks up each one with find and throws a NullPointerException naming the missing id. A returned
 * binding therefore always has both fields non-null, and getRoot returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/title_view.xml: its root and the views the code reads by id. */
public final class TitleViewBinding {

    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    private TitleViewBinding(LinearLayout rootView, TextView tvTitle, TextView tvSubtitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TitleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleViewBinding bind(View rootView) {
        // The title is looked up first, so if both ids are missing the exception names tvTitle.
        TextView tvTitle = find(rootView, R.id.tvTitle, "tvTitle");
        TextView tvSubtitle = find(rootView, R.id.tvSubtitle, "tvSubtitle");
        // The cast happens after both lookups, so a root that is not a LinearLayout throws
        // ClassCastException only once both views were found.
        return new TitleViewBinding((LinearLayout) rootView, tvTitle, tvSubtitle);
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
