package gd;

import tw.com.ixralor.R;

/** The attribute sets custom views read from XML (index order as in res/values/attrs_shared_views.xml). */
public final class StyleAttrs {

    /** titleMain, titleSub, titleSubShown. */
    public static final int[] titleView = R.styleable.TitleView;

    private StyleAttrs() {
    }
}
