/*
 * Holds the custom_text_page layout's FrameLayout root and a CustomTextIncludeBinding for the text
 * field included in it, found through the include's id.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tw.com.ixralor.R;

/** Binding of layout/custom_text_page.xml: its root and the shared text-field include (the page field). */
public final class CustomTextPageBinding {

    private final FrameLayout rootView;
    public final CustomTextIncludeBinding includeCustomTextPage;

    private CustomTextPageBinding(FrameLayout rootView, CustomTextIncludeBinding includeCustomTextPage) {
        this.rootView = rootView;
        this.includeCustomTextPage = includeCustomTextPage;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Attaches after inflation, so a null parent is allowed only with attachToParent false.
     */
    public static CustomTextPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_text_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binding happens in two steps: the include view by its id here, then its inner views inside
     * CustomTextIncludeBinding.bind. The FrameLayout cast of rootView runs only after both
     * succeed.
     */
    public static CustomTextPageBinding bind(View rootView) {
        View include = rootView.findViewById(R.id.includeCustomTextPage);
        if (include == null) {
            throw new NullPointerException("Missing required view with ID: includeCustomTextPage");
        }
        return new CustomTextPageBinding((FrameLayout) rootView, CustomTextIncludeBinding.bind(include));
    }
}
