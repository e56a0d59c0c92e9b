package app.ids;

import tw.com.ixralor.R;

/** Attribute sets views read from XML (index order as in res/values/attrs_shared_views.xml). */
public final class Styleable {

    /** flexExpandable, flexMoreText, flexMoreTextColor, flexMoreTextSize. */
    public static final int[] NumberTechFlexBox = R.styleable.NumberTechFlexBox;

    private Styleable() {
    }
}
