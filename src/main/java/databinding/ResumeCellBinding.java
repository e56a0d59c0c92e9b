/*
 * Binds a resume cell's eight views to typed fields: title and value texts, input field, icon,
 * alert, message text and icon, and underline. Only the inflate method takes a parent, while bind
 * also works on a tree inflated elsewhere. Every lookup goes through find, so a missing view stops
 * binding with an exception and no partly filled binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/resume_cell.xml: its root and the views the code reads by id. */
public final class ResumeCellBinding {

    private final LinearLayout rootView;
    public final TextView alertText;
    public final ImageView iconImage;
    public final EditText inputEdit;
    public final ImageView messageIcon;
    public final TextView messageText;
    public final TextView titleText;
    public final View underline;
    public final TextView valueText;

    /**
     * Stores views that bind has already checked. It is private, so no unchecked instance can be
     * built from outside.
     */
    private ResumeCellBinding(LinearLayout rootView, TextView alertText, ImageView iconImage, EditText inputEdit, ImageView messageIcon, TextView messageText, TextView titleText, View underline, TextView valueText) {
        this.rootView = rootView;
        this.alertText = alertText;
        this.iconImage = iconImage;
        this.inputEdit = inputEdit;
        this.messageIcon = messageIcon;
        this.messageText = messageText;
        this.titleText = titleText;
        this.underline = underline;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent here. The parent supplies LayoutParams while attach is
     * false, then addView runs when attachToParent is true, which requires parent to be non-null.
     */
    public static ResumeCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resume_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in field order, and the first absent one ends the call. For example, a
     * tree without underline passes six lookups, then throws with a message naming underline. The
     * root must be a LinearLayout.
     */
    public static ResumeCellBinding bind(View rootView) {
        TextView alertText = find(rootView, R.id.alertText, "alertText");
        ImageView iconImage = find(rootView, R.id.iconImage, "iconImage");
        EditText inputEdit = find(rootView, R.id.inputEdit, "inputEdit");
        ImageView messageIcon = find(rootView, R.id.messageIcon, "messageIcon");
        TextView messageText = find(rootView, R.id.messageText, "messageText");
        TextView titleText = find(rootView, R.id.titleText, "titleText");
        View underline = find(rootView, R.id.underline, "underline");
        TextView valueText = find(rootView, R.id.valueText, "valueText");
        return new ResumeCellBinding((LinearLayout) rootView, alertText, iconImage, inputEdit, messageIcon, messageText, titleText, underline, valueText);
    }

    /**
     * The cast is unchecked and erased, so a mismatched class is caught only at the caller's typed
     * assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
