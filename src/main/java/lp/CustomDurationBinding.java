/*
 * Binds the custom duration layout, failing fast on any missing view. Both inflate paths end in
 * bind, which fetches each view through find and throws NullPointerException naming the absent id,
 * so a built binding never holds a null field. getRoot returns the ConstraintLayout that was
 * passed to bind.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import tw.com.ixralor.utils.customView.CustomTextPicker;

import tw.com.ixralor.R;

/** Binding of layout/custom_duration.xml: the title, required mark, the start and end pickers in their container, and the error text. */
public final class CustomDurationBinding {

    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView requiredMark;
    public final LinearLayout container;
    public final CustomTextPicker startTime;
    public final CustomTextPicker endTime;
    public final TextView errorText;

    private CustomDurationBinding(ConstraintLayout rootView, TextView titleText, TextView requiredMark, LinearLayout container, CustomTextPicker startTime, CustomTextPicker endTime, TextView errorText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.requiredMark = requiredMark;
        this.container = container;
        this.startTime = startTime;
        this.endTime = endTime;
        this.errorText = errorText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CustomDurationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends LayoutParams during inflation only; the view is added afterwards by
     * addView, which needs a non-null parent when attachToParent is true.
     */
    public static CustomDurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the order shown. If startTime and endTime are both absent, the
     * exception reads "Missing required view with ID: startTime", and endTime is never reached.
     */
    public static CustomDurationBinding bind(View rootView) {
        TextView titleText = find(rootView, R.id.titleText, "titleText");
        TextView requiredMark = find(rootView, R.id.requiredMark, "requiredMark");
        LinearLayout container = find(rootView, R.id.container, "container");
        CustomTextPicker startTime = find(rootView, R.id.startTime, "startTime");
        CustomTextPicker endTime = find(rootView, R.id.endTime, "endTime");
        TextView errorText = find(rootView, R.id.errorText, "errorText");
        // The root cast needs a ConstraintLayout; given any other view, bind throws
        // ClassCastException here, after all six lookups have succeeded.
        return new CustomDurationBinding((ConstraintLayout) rootView, titleText, requiredMark, container, startTime, endTime, errorText);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
