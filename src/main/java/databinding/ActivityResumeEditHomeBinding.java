/*
 * Binds the resume edit home layout's root with its header, a guide tip text and the section list,
 * found by id once in the private constructor. Both inflate methods end there, and the
 * three-argument one can also attach the root to a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/resume_edit_home.xml: its root and the views ResumeEditHomeActivity reads. */
public final class ActivityResumeEditHomeBinding {

    private final LinearLayout rootView;
    public final CustomHeader rs2Header;
    public final TextView oldResumeGuideTip;
    public final RecyclerView rs2Rv;

    /**
     * The header is the app's CustomHeader, so the element under rs2Header must be that class or a
     * subclass, or construction throws ClassCastException.
     */
    private ActivityResumeEditHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.rs2Header = rootView.findViewById(R.id.rs2Header);
        this.oldResumeGuideTip = rootView.findViewById(R.id.oldResumeGuideTip);
        this.rs2Rv = rootView.findViewById(R.id.rs2Rv);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityResumeEditHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent without attaching keeps the root's layout params, and the root
     * is then added by hand only when asked; the one-argument overload passes a null parent and
     * false, so it never attaches.
     */
    public static ActivityResumeEditHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resume_edit_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires a LinearLayout as the layout's root element.
        return new ActivityResumeEditHomeBinding((LinearLayout) root);
    }
}
