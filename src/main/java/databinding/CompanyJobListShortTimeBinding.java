/*
 * Inflates the short-time job list layout, a FrameLayout root holding a header, a tip view, an
 * XRecyclerView list and a loading view, and exposes those through final fields. Both inflate()
 * overloads end in the three-argument one, which attaches to parent only on request.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/company_job_list_short_time.xml: its root and the views GarreTroShortTimeActivity reads. */
public final class CompanyJobListShortTimeBinding {

    private final FrameLayout rootView;
    public final CustomHeader headerView;
    public final View tipView;
    /**
     * Typed as XRecyclerView, so the view under recyclerView must be that class or the assignment
     * throws ClassCastException.
     */
    public final XRecyclerView recyclerView;
    /**
     * tipView and loadingView are plain Views; this binding does not change their visibility.
     */
    public final View loadingView;

    private CompanyJobListShortTimeBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.headerView = rootView.findViewById(R.id.headerView);
        this.tipView = rootView.findViewById(R.id.tipView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.loadingView = rootView.findViewById(R.id.loadingView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CompanyJobListShortTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompanyJobListShortTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.company_job_list_short_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A FrameLayout cast; any other root class in the layout throws here.
        return new CompanyJobListShortTimeBinding((FrameLayout) root);
    }
}
