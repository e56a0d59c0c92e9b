/*
 * Inflates a section layout into itself and sets a title and a subtitle from two string attributes
 * of the BFASection2 styleable. Both TextViews are found through a lazily created map from view id
 * to view.
 */
package tw.com.ixralor.view.bearFastApply.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import tw.com.ixralor.R;

public final class BFASection2 extends ConstraintLayout {
    public HashMap viewCache;

    /**
     * Returns the child with id i and creates the cache on first use. A found view is stored, so
     * repeated calls avoid findViewById. A null result is stored too, but get then yields null, so
     * that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childAt = (View) this.viewCache.get(Integer.valueOf(i));
        if (childAt == null) {
            childAt = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), childAt);
        }
        return childAt;
    }

    public BFASection2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation has to come before the lookups below, because the TextViews only exist once
        // this layout is attached, and a null lookup would fail at setText.
        ViewGroup.inflate(context, R.layout.view_bfa_setcion_2, this);
        // The indices follow the order of R.styleable.BFASection2, so reordering that array swaps the texts.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.BFASection2, 0, 0);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvBFASection2Title);
        textView.setText(obtainStyledAttributes.getString(1));
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvBFASection2SubTitle);
        textView2.setText(obtainStyledAttributes.getString(0));
    }
}
