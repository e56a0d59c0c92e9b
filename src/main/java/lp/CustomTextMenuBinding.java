/*
 * Wraps the custom_text_menu layout: a FrameLayout root holding one include of the shared text
 * field, whose inner views are bound by CustomTextIncludeBinding.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tw.com.ixralor.R;

/** Binding of layout/custom_text_menu.xml: its root and the shared text-field include (the menu field). */
public final class CustomTextMenuBinding {

    private final FrameLayout rootView;
    public final CustomTextIncludeBinding includeCustomTextMenu;

    private CustomTextMenuBinding(FrameLayout rootView, CustomTextIncludeBinding includeCustomTextMenu) {
        this.rootView = rootView;
        this.includeCustomTextMenu = includeCustomTextMenu;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The flag passed to the inflater stays
     * false, so bind receives this layout's root.
     */
    public static CustomTextMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_text_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing include throws before any inner lookup. Otherwise all five inner views must exist
     * under the include.
     */
    public static CustomTextMenuBinding bind(View rootView) {
        View include = rootView.findViewById(R.id.includeCustomTextMenu);
        if (include == null) {
            throw new NullPointerException("Missing required view with ID: includeCustomTextMenu");
        }
        return new CustomTextMenuBinding((FrameLayout) rootView, CustomTextIncludeBinding.bind(include));
    }
}
