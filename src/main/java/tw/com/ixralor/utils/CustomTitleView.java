/*
 * Builds a title bar from XML attributes. The constructor reads a main title, a subtitle and a
 * show-subtitle flag from the TitleView styleable and inflates the title layout into this view. It
 * then fills the main title and either shows the subtitle or hides it. Child views are looked up
 * through findCachedView, which memoizes findViewById results by id.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;

public final class CustomTitleView extends LinearLayout {
    /**
     * Map from view id to found view, created on the first lookup.
     */
    public HashMap _$_findViewCache;
    public String mainTitle;
    public boolean showSubTitle;
    public String subTitle;

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // A hidden subtitle takes no space in the layout rather than leaving a blank gap.
        int visibility = View.GONE;
        // With no attrs both titles stay null and the flag stays false, so the subtitle is hidden
        // and the main title keeps the layout's own text.
        if (attrs != null) {
            Context themedContext = getContext();
            Intrinsics.checkNotNullExpressionValue(themedContext, "context");
            // Indexes 0, 1 and 2 below must follow the attribute order in R.styleable.TitleView.
            TypedArray typedArray = themedContext.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0);
            try {
                this.mainTitle = typedArray.getString(0);
                this.subTitle = typedArray.getString(1);
                this.showSubTitle = typedArray.getBoolean(2, false);
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                typedArray.recycle();
            }
        }
        // Inflating with this as root attaches the layout's views to this view, so the lookups
        // below must come after this call.
        View.inflate(getContext(), R.layout.view_title_with_pink_rect, this);
        String title = this.mainTitle;
        if (title != null) {
            TextView view = (TextView) findCachedView(R.id.tvCustomTitleMainTitle);
            Intrinsics.checkNotNullExpressionValue(view, "tvCustomTitleMainTitle");
            view.setText(title);
        }
        // The subtitle shows only when the flag is true and the text is non-null; a true flag with
        // no subtitle attribute still hides it.
        if (!this.showSubTitle || this.subTitle == null) {
            TextView hiddenSubTitleView = (TextView) findCachedView(R.id.tvCustomTitleSubTitle);
            Intrinsics.checkNotNullExpressionValue(hiddenSubTitleView, "tvCustomTitleSubTitle");
            hiddenSubTitleView.setVisibility(visibility);
            return;
        }
        TextView subTitleView = (TextView) findCachedView(R.id.tvCustomTitleSubTitle);
        Intrinsics.checkNotNullExpressionValue(subTitleView, "tvCustomTitleSubTitle");
        subTitleView.setText(this.subTitle);
        subTitleView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the cached view for the id, otherwise calls findViewById and stores the result. A
     * null result is stored too, but get then returns null, so the next call searches again.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        this._$_findViewCache.put(i, foundView);
        return foundView;
    }
}
