package gd;

import tw.com.ixralor.R;

/** Attribute sets of the fast-apply section headers (index order as in res/values/attrs_shared_views.xml). */
public final class StyleableArrays {

    /** bfaSectionTitle. */
    public static final int[] BFA_SECTION = R.styleable.BFASection;

    /** bfaSection2SubTitle, bfaSection2Title. */
    public static final int[] BFA_SECTION_2 = R.styleable.BFASection2;

    private StyleableArrays() {
    }
}
