/*
 * A LinearLayout that inflates a title layout into itself and fills in a title and an optional
 * subtitle from XML attributes. The constructor reads both strings, inflates the binding and then
 * applies them. setTitle can replace the title later, but whether the subtitle shows is decided
 * only at construction.
 */
package tw.com.ixralor.utils.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import tw.com.ixralor.R;

import kotlin.jvm.internal.Intrinsics;

import lp.TitleViewBinding;

public final class CustomTitleView extends LinearLayout {

    /**
     * Both strings stay null when the view is built without an attribute set or when the attribute
     * is not given in XML.
     */
    public String titleText;
    public String subtitleText;

    public TitleViewBinding binding;

    public CustomTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The title and subtitle are read at positions 0 and 1 rather than through named styleable
        // constants, so they depend on how the CustomTitleView styleable orders its attributes.
        // The TypedArray is recycled right after, so nothing may be read from it later.
        if (attributeSet != null) {
            Context viewContext = getContext();
            TypedArray obtainStyledAttributes = viewContext.getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.CustomTitleView,
                0, 0
            );
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            this.titleText = obtainStyledAttributes.getString(0);
            this.subtitleText = obtainStyledAttributes.getString(1);
            obtainStyledAttributes.recycle();
        }
        LayoutInflater from = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout to this view directly, and this must happen
        // before the title and subtitle text views are touched below.
        TitleViewBinding inflate = TitleViewBinding.inflate(from, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        String titleValue = this.titleText;
        if (titleValue != null) {
            inflate.tvTitle.setText(titleValue);
        }
        // A subtitle given in XML makes its text view visible. Without one, the view is set to
        // GONE so it takes no space under the title.
        String subtitleValue = this.subtitleText;
        if (subtitleValue != null) {
            TitleViewBinding titleViewBinding = this.binding;
            if (titleViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleViewBinding.tvSubtitle.setText(subtitleValue);
            TitleViewBinding titleViewBinding2 = this.binding;
            if (titleViewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleViewBinding2.tvSubtitle.setVisibility(View.VISIBLE);
            return;
        }
        TitleViewBinding titleViewBinding3 = this.binding;
        if (titleViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        titleViewBinding3.tvSubtitle.setVisibility(View.GONE);
    }

    /**
     * An empty string is ignored, which leaves the current title on screen, whether it came from
     * XML or from an earlier call.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (title.length() > 0) {
            TitleViewBinding titleViewBinding = this.binding;
            if (titleViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleViewBinding.tvTitle.setText(title);
        }
    }
}
