package bp;

import tw.com.ixralor.R;

/** The attribute sets the custom input views read from XML (index order as in res/values/d_attrs.xml). */
public final class CustomEditorStyleable {

    /** customTitleText, customTitleTextSub. */
    public static final int[] CustomTitleView = R.styleable.CustomTitleView;

    private CustomEditorStyleable() {
    }
}
