/*
 * Wraps the custom_text_card_view layout, whose FrameLayout root contains one included text field.
 * bind locates the include by id and delegates its inner views to CustomTextIncludeBinding.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tw.com.ixralor.R;

/** Binding of layout/custom_text_card_view.xml: its root and the shared text-field include. */
public final class CustomTextCardViewBinding {

    private final FrameLayout rootView;
    public final CustomTextIncludeBinding includeCustomTextCardView;

    private CustomTextCardViewBinding(FrameLayout rootView, CustomTextIncludeBinding includeCustomTextCardView) {
        this.rootView = rootView;
        this.includeCustomTextCardView = includeCustomTextCardView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CustomTextCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_text_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view with includeCustomTextCardView is handed to CustomTextIncludeBinding.bind, which
     * searches only inside it and casts it to ConstraintLayout. So the inner ids must lie under
     * it, and it must be a ConstraintLayout. The outer root is cast to FrameLayout last.
     */
    public static CustomTextCardViewBinding bind(View rootView) {
        View include = rootView.findViewById(R.id.includeCustomTextCardView);
        if (include == null) {
            throw new NullPointerException("Missing required view with ID: includeCustomTextCardView");
        }
        return new CustomTextCardViewBinding((FrameLayout) rootView, CustomTextIncludeBinding.bind(include));
    }
}
