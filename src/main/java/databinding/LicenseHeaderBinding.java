/*
 * Holds four header views looked up once under a root the caller has already inflated. The
 * constructor is package-private, so only code in this package can build it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/resume_license_header.xml (the licence page's header). */
public final class LicenseHeaderBinding {
    public final TextView tvTitle;
    public final View tvAction;
    public final View ivClose;
    public final View ivBack;

    /**
     * An id missing from the layout leaves its field null rather than failing. tvTitle needs a
     * TextView under its id, or the assignment throws ClassCastException.
     */
    LicenseHeaderBinding(View root) {
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvAction = root.findViewById(R.id.tvAction);
        this.ivClose = root.findViewById(R.id.ivClose);
        this.ivBack = root.findViewById(R.id.ivBack);
    }
}
