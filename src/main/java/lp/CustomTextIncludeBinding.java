/*
 * Exposes the five views of the custom_text_include layout (a title, a required mark, a text, an
 * icon and a line) under several sets of field names. bind resolves the five ids through find. The
 * constructor stores each view once under its own name and again under the aliases, so callers
 * written for different field kinds share one layout. Because the aliases point to the same
 * objects, a change made through any name shows through all of them.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/custom_text_include.xml: its root and the views the code reads by id. */
public final class CustomTextIncludeBinding {

    private final ConstraintLayout rootView;
    public final TextView tvTitle;
    public final TextView tvRequired;
    public final TextView tvCustomText;
    public final ImageView tvCustomTextIcon;
    public final View viewLine;
    /** The popup field's names for the text and the icon (the same views). */
    public final TextView tvPicker;
    public final ImageView ivArrow;
    /** The picker field's names for the title, the text, the icon and the line (the same views). */
    public final TextView titleText;
    public final TextView editText;
    public final ImageView actionNextFeature;
    public final View textfieldAndAlertBlock;
    /** The page field's names for the text and the icon (the same views). */
    public final TextView button;
    public final ImageView icon;

    /**
     * Takes only five views and fills the eight alias fields from them. So tvPicker, editText and
     * button are identical to tvCustomText, ivArrow, actionNextFeature and icon to
     * tvCustomTextIcon, titleText to tvTitle, and textfieldAndAlertBlock to viewLine.
     */
    private CustomTextIncludeBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvRequired, TextView tvCustomText, ImageView tvCustomTextIcon, View viewLine) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvRequired = tvRequired;
        this.tvCustomText = tvCustomText;
        this.tvCustomTextIcon = tvCustomTextIcon;
        this.viewLine = viewLine;
        this.tvPicker = tvCustomText;
        this.ivArrow = tvCustomTextIcon;
        this.titleText = tvTitle;
        this.editText = tvCustomText;
        this.actionNextFeature = tvCustomTextIcon;
        this.textfieldAndAlertBlock = viewLine;
        this.button = tvCustomText;
        this.icon = tvCustomTextIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CustomTextIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomTextIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_text_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The wrapper bindings also call this with their include view as rootView. That view must
     * therefore be a ConstraintLayout, and the five ids are searched only beneath it.
     */
    public static CustomTextIncludeBinding bind(View rootView) {
        TextView tvTitle = find(rootView, R.id.tvTitle, "tvTitle");
        TextView tvRequired = find(rootView, R.id.tvRequired, "tvRequired");
        TextView tvCustomText = find(rootView, R.id.tvCustomText, "tvCustomText");
        ImageView tvCustomTextIcon = find(rootView, R.id.tvCustomTextIcon, "tvCustomTextIcon");
        View viewLine = find(rootView, R.id.viewLine, "viewLine");
        return new CustomTextIncludeBinding((ConstraintLayout) rootView, tvTitle, tvRequired, tvCustomText, tvCustomTextIcon, viewLine);
    }

    /**
     * Throws with the id's name when the view is absent. A view of the wrong class fails at bind's
     * typed assignment instead.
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
