/*
 * Binds the custom checkbox layout and, unlike bindings that call findViewById directly, checks
 * each view. inflate builds the tree and passes it to bind, which looks up the six views through
 * find. find throws NullPointerException naming the first missing id, so a binding, once built,
 * has no null fields. bind also works on a view tree inflated elsewhere, as long as its root is a
 * ConstraintLayout.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/custom_checkbox.xml: its root and the views the code reads by id. */
public final class CustomCheckboxBinding {

    private final ConstraintLayout rootView;
    public final View clickArea;
    public final ImageView checkBox;
    public final TextView requiredMark;
    public final TextView title;
    public final TextView tvCustomCheckBoxSubTitle;
    public final TextView contentText;

    private CustomCheckboxBinding(ConstraintLayout rootView, View clickArea, ImageView checkBox, TextView requiredMark, TextView title, TextView tvCustomCheckBoxSubTitle, TextView contentText) {
        this.rootView = rootView;
        this.clickArea = clickArea;
        this.checkBox = checkBox;
        this.requiredMark = requiredMark;
        this.title = title;
        this.tvCustomCheckBoxSubTitle = tvCustomCheckBoxSubTitle;
        this.contentText = contentText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CustomCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws at addView.
     */
    public static CustomCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so if both title and contentText are missing, the message names
     * title.
     */
    public static CustomCheckboxBinding bind(View rootView) {
        View clickArea = find(rootView, R.id.clickArea, "clickArea");
        ImageView checkBox = find(rootView, R.id.checkBox, "checkBox");
        TextView requiredMark = find(rootView, R.id.requiredMark, "requiredMark");
        TextView title = find(rootView, R.id.title, "title");
        TextView tvCustomCheckBoxSubTitle = find(rootView, R.id.tvCustomCheckBoxSubTitle, "tvCustomCheckBoxSubTitle");
        TextView contentText = find(rootView, R.id.contentText, "contentText");
        return new CustomCheckboxBinding((ConstraintLayout) rootView, clickArea, checkBox, requiredMark, title, tvCustomCheckBoxSubTitle, contentText);
    }

    /**
     * The cast to T is erased at run time, so a view of the wrong class passes through here, and
     * the ClassCastException arises at the assignment in bind.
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
