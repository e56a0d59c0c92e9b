/*
 * Binds the bottom sheet's top bar layout. inflate creates the view, and bind looks up the six
 * child views by id, failing at once if any is missing. The views are then kept in final fields
 * beside the LinearLayout root that getRoot returns.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import com.airbnb.lottie.LottieAnimationView;

import tw.com.ixralor.R;

/** Binding of layout/custom_bottom_sheet_top_corner_bar.xml: its root and the views the code reads by id. */
public final class CustomBottomSheetTopCornerBarBinding {

    private final LinearLayout rootView;
    public final LinearLayout background;
    public final ImageView ivStartIcon;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final AppCompatImageView ivEndIcon;
    public final LottieAnimationView lottieAnimation;

    private CustomBottomSheetTopCornerBarBinding(LinearLayout rootView, LinearLayout background, ImageView ivStartIcon, TextView tvTitle, TextView tvSubTitle, AppCompatImageView ivEndIcon, LottieAnimationView lottieAnimation) {
        this.rootView = rootView;
        this.background = background;
        this.ivStartIcon = ivStartIcon;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.ivEndIcon = ivEndIcon;
        this.lottieAnimation = lottieAnimation;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CustomBottomSheetTopCornerBarBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static CustomBottomSheetTopCornerBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for layout params; it is added by hand when asked, so
        // parent must be non-null then.
        View root = inflater.inflate(R.layout.custom_bottom_sheet_top_corner_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomBottomSheetTopCornerBarBinding bind(View rootView) {
        // Each lookup throws NullPointerException naming the view. A layout without ivEndIcon, for
        // example, fails here with "Missing required view with ID: ivEndIcon" rather than later.
        LinearLayout background = find(rootView, R.id.background, "background");
        ImageView ivStartIcon = find(rootView, R.id.ivStartIcon, "ivStartIcon");
        TextView tvTitle = find(rootView, R.id.tvTitle, "tvTitle");
        TextView tvSubTitle = find(rootView, R.id.tvSubTitle, "tvSubTitle");
        AppCompatImageView ivEndIcon = find(rootView, R.id.ivEndIcon, "ivEndIcon");
        LottieAnimationView lottieAnimation = find(rootView, R.id.lottieAnimation, "lottieAnimation");
        // The root itself must be a LinearLayout, or this cast throws ClassCastException.
        return new CustomBottomSheetTopCornerBarBinding((LinearLayout) rootView, background, ivStartIcon, tvTitle, tvSubTitle, ivEndIcon, lottieAnimation);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // The cast is unchecked, so a view of another type fails with ClassCastException where the
        // caller assigns the result, not here.
        return (T) view;
    }
}
