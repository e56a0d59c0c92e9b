/*
 * Binds location_fields by looking up its three children in the constructor, one CustomTextMenu,
 * one CustomEditor and one TextView. A field is null when its id is absent, since findViewById
 * returns null and nothing here throws. A view of another class under one of these ids fails with
 * ClassCastException at the assignment.
 */
package lp;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomEditor;
import tw.com.ixralor.utils.customView.CustomTextMenu;

/** Binding of layout/location_fields.xml: the transport tab's area and address fields and its confirm button. */
public final class LocationFieldsBinding {
    /**
     * Public, and assigned before the lookups that read it.
     */
    public final LinearLayout rootView;
    public final CustomTextMenu areaField;
    public final CustomEditor addressField;
    public final TextView tvLocationFieldsConfirm;

    private LocationFieldsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.areaField = rootView.findViewById(R.id.areaField);
        this.addressField = rootView.findViewById(R.id.addressField);
        this.tvLocationFieldsConfirm = rootView.findViewById(R.id.tvLocationFieldsConfirm);
    }

    /**
     * A null parent is tolerated even with attachToParent true; the view is then simply not
     * attached.
     */
    public static LocationFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.location_fields, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LocationFieldsBinding(root);
    }
}
