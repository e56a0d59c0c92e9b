/*
 * A compound header bar for bottom sheets that inflates its own layout as children, reads its look
 * from XML attributes, and keeps the title and subtitle editable through setters. colorType picks
 * one of two schemes (icon, background colour, vertical padding) by comparing it with
 * ApiMapOperator modes. Title, subtitle and the Lottie animation are shown only when their strings
 * are non-empty. showIf decides visibility for all of them: empty text hides a view with GONE, and
 * the supplied block runs only when the view is shown.
 */
package tw.com.ixralor.utils.bottomSheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import bindings.CustomBottomSheetTopCornerBarBinding;

import qm.OnOkPressedListener;

import tw.com.ixralor.R;

import app.util.Utils;

import modes.ApiMapOperator;

import handlers.CallbackInvoker;

public final class CustomBottomSheetTopCornerBar extends LinearLayout {
    public final CustomBottomSheetTopCornerBarBinding binding;
    /**
     * Asset name for the Lottie view, or "" when the attribute is absent. The constructor plays it
     * only when it is non-empty.
     */
    public final String animationAsset;
    public final boolean showEndIcon;
    public final boolean showShadow;
    /**
     * When their attributes are unset, showEndIcon and showShadow default to false and cornerStyle
     * to 1.
     */
    public final int cornerStyle;

    public CustomBottomSheetTopCornerBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // Passing true attaches the inflated views as children of this LinearLayout, so no addView
        // is needed.
        CustomBottomSheetTopCornerBarBinding fromBinding = CustomBottomSheetTopCornerBarBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(fromBinding, "inflate(...)");
        this.binding = fromBinding;

        // The numeric indices below are positions in the R.styleable.CustomBottomSheetTopCornerBar
        // array and must follow its attribute order.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomSheetTopCornerBar, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");

        // A missing color type falls back to "0". If the value matches neither mode below, the
        // icon, background and padding stay as the inflated layout sets them.
        String colorType = attributes.getString(0);
        if (colorType == null) {
            colorType = "0";
        }

        String title = attributes.getString(8);
        if (title == null) {
            title = "";
        }

        String subTitle = attributes.getString(6);
        if (subTitle == null) {
            subTitle = "";
        }

        int titleColor = attributes.getColor(
                9,
                ContextCompat.getColor(context, R.color.white)
        );

        int subTitleColor = attributes.getColor(
                7,
                ContextCompat.getColor(context, R.color.white)
        );

        Drawable endIconImageSrc = attributes.getDrawable(1);
        this.animationAsset = attributes.getString(3) != null
                ? attributes.getString(3)
                : "";
        this.showEndIcon = attributes.getBoolean(2, false);
        this.showShadow = attributes.getBoolean(4, false);
        this.cornerStyle = attributes.getInteger(5, 1);
        // Every read from the TypedArray happens above this line, because the array must not be
        // used after recycle.
        attributes.recycle();

        if (Intrinsics.areEqual(colorType, ApiMapOperator.WHITE.getMode())) {
            binding.ivStartIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bank518_app_icon_round_small));
            binding.background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            // White uses _7sdp above and below, while pink red uses _6sdp on top and _10sdp at the
            // bottom. Left and right padding stay 0.
            binding.background.setPadding(0, getResources().getDimensionPixelSize(R.dimen._7sdp), 0, getResources().getDimensionPixelSize(R.dimen._7sdp));
        } else if (Intrinsics.areEqual(colorType, ApiMapOperator.PINK_RED_600.getMode())) {
            binding.ivStartIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bank518_app_icon_cute_small));
            binding.background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pink_red_600));
            binding.background.setPadding(0, getResources().getDimensionPixelSize(R.dimen._6sdp), 0, getResources().getDimensionPixelSize(R.dimen._10sdp));
        }

        TextView tvTitle = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        // Visibility and text are set separately here, so the text is assigned even when an empty
        // title hides the view.
        showIf(tvTitle, title.length() > 0, null, 6);
        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);

        TextView tvSubTitle = binding.tvSubTitle;
        Intrinsics.checkNotNullExpressionValue(tvSubTitle, "tvSubTitle");
        showIf(tvSubTitle, subTitle.length() > 0, null, 6);
        tvSubTitle.setText(subTitle);
        tvSubTitle.setTextColor(subTitleColor);

        if (endIconImageSrc != null) {
            binding.ivEndIcon.setImageDrawable(endIconImageSrc);
        }

        LottieAnimationView lottieAnimation = binding.lottieAnimation;
        Intrinsics.checkNotNullExpressionValue(lottieAnimation, "lottieAnimation");
        // The animation is loaded and started only inside the block, so an empty asset name never
        // reaches setAnimation.
        showIf(lottieAnimation, this.animationAsset.length() > 0, () -> {

            lottieAnimation.setAnimation(this.animationAsset);
            lottieAnimation.playAnimation();

            return Unit.INSTANCE;
        }, 4);
    }

    public final String getTitle() {
        // Reads the TextView, so it returns the last text actually set there.
        return binding.tvTitle.getText().toString();
    }

    public final void setOnEndIconClick(OnOkPressedListener onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        AppCompatImageView ivEndIcon = binding.ivEndIcon;
        Intrinsics.checkNotNullExpressionValue(ivEndIcon, "ivEndIcon");
        // onClick is wrapped in a CallbackInvoker and installed through setSafeOnClickListener.
        Utils.setSafeOnClickListener(ivEndIcon, new CallbackInvoker(onClick, 4));
    }

    public final void setSubTitleText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView tvSubTitle = binding.tvSubTitle;
        Intrinsics.checkNotNullExpressionValue(tvSubTitle, "tvSubTitle");
        showIf(tvSubTitle, text.length() > 0, () -> {
            tvSubTitle.setText(text);

            return Unit.INSTANCE;
        }, 4);
    }

    public final void setTitleText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView tvTitle = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        // Empty text only hides the view and keeps its old text. After setTitleText("Jobs") and
        // then setTitleText(""), the title is GONE but getTitle still returns "Jobs".
        showIf(tvTitle, text.length() > 0, () -> {
            tvTitle.setText(text);

            return Unit.INSTANCE;
        }, 4);
    }

    /** Shows the view when visible holds (then runs onVisible, if any), else hides it (GONE). */
    private static void showIf(View view, boolean visible, Function0<Unit> onVisible, int defaults) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // onVisible runs only after the view has been made visible.
        if (visible && onVisible != null) {
            onVisible.invoke();
        }
    }
}
