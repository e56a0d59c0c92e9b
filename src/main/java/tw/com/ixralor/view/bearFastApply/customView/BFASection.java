/*
 * Inflates a section layout into this ConstraintLayout and fills its title TextView from the first
 * attribute of the BFASection styleable, finding that TextView through a per-view id cache.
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

public final class BFASection extends ConstraintLayout {
    public HashMap viewCache;

    public BFASection(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(context, R.layout.view_bfa_setcion, this);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.BFASection, 0, 0);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The cache is keyed by the boxed view id. A miss falls through to findViewById and stores
        // the result, so later lookups of the same id skip the tree walk.
        View childAt = (View) this.viewCache.get(Integer.valueOf(R.id.tvBFASectionTitle));
        if (childAt == null) {
            childAt = findViewById(R.id.tvBFASectionTitle);
            this.viewCache.put(Integer.valueOf(R.id.tvBFASectionTitle), childAt);
        }
        TextView textView = (TextView) childAt;
        // Index 0 is the first entry of R.styleable.BFASection. When the XML leaves it unset,
        // getString returns null and the title shows empty.
        textView.setText(obtainStyledAttributes.getString(0));
    }
}
