/*
 * Inflates the safety report layout and looks up its CustomHeader and the FrameLayout that holds
 * the pages, with the same two inflate() overloads as the other page bindings. The lookups run
 * once, in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/activity_safety_report.xml: the header and the pages' container (SafetyReportActivity). */
public final class ActivitySafetyReportBinding {

    private final LinearLayout rootView;
    public final CustomHeader header;
    /**
     * The container, typed as a FrameLayout; this binding puts nothing inside it.
     */
    public final FrameLayout fcvSafeReportInfo;

    private ActivitySafetyReportBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = rootView.findViewById(R.id.header);
        this.fcvSafeReportInfo = rootView.findViewById(R.id.fcvSafeReportInfo);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySafetyReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySafetyReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for layout params, with attaching done by a separate
        // addView; a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_safety_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivitySafetyReportBinding((LinearLayout) root);
    }
}
