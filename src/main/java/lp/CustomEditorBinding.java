/*
 * Holds direct references to the views of the custom_editor layout. inflate builds the tree from
 * the layout resource, adds it to a parent only when asked, and passes the root to bind. bind
 * resolves twelve child views by id through find and stores them in final fields. A binding exists
 * only when every id was found, because any miss throws before the constructor runs.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/custom_editor.xml: its root and the views the code reads by id. */
public final class CustomEditorBinding {

    private final ConstraintLayout rootView;
    public final LinearLayout CEtopHintLayout;
    public final TextView CEEditTextLabel;
    public final TextView CEEditTextHint;
    public final TextView CEEditTextClickEvent;
    public final EditText etCustomEditInput;
    public final LinearLayout CELayoutClear;
    public final TextView tvEndBlock;
    public final View CELineColor;
    public final ImageView CEEditErrImage;
    public final TextView CEEditErrText;
    public final TextView CEEditTextFraction;
    public final TextView tvCustomEditBlueTip;

    private CustomEditorBinding(ConstraintLayout rootView, LinearLayout CEtopHintLayout, TextView CEEditTextLabel, TextView CEEditTextHint, TextView CEEditTextClickEvent, EditText etCustomEditInput, LinearLayout CELayoutClear, TextView tvEndBlock, View CELineColor, ImageView CEEditErrImage, TextView CEEditErrText, TextView CEEditTextFraction, TextView tvCustomEditBlueTip) {
        this.rootView = rootView;
        this.CEtopHintLayout = CEtopHintLayout;
        this.CEEditTextLabel = CEEditTextLabel;
        this.CEEditTextHint = CEEditTextHint;
        this.CEEditTextClickEvent = CEEditTextClickEvent;
        this.etCustomEditInput = etCustomEditInput;
        this.CELayoutClear = CELayoutClear;
        this.tvEndBlock = tvEndBlock;
        this.CELineColor = CELineColor;
        this.CEEditErrImage = CEEditErrImage;
        this.CEEditErrText = CEEditErrText;
        this.CEEditTextFraction = CEEditTextFraction;
        this.tvCustomEditBlueTip = tvCustomEditBlueTip;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params, so the root's own layout_width and
     * layout_height attributes are not applied.
     */
    public static CustomEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the return value the inflated root. With true
        // the inflater would return the parent, and bind would search and cast the parent's tree
        // instead. A non-null parent with false still supplies layout params for the root.
        View root = inflater.inflate(R.layout.custom_editor, parent, false);
        if (attachToParent) {
            // Needs a non-null parent. inflate(inflater) passes null with attachToParent false, so
            // it never reaches here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks ids up in field order and stops at the first miss, so the exception names only that
     * one. The root cast runs after every lookup, so a root of another class fails with
     * ClassCastException last.
     */
    public static CustomEditorBinding bind(View rootView) {
        LinearLayout CEtopHintLayout = find(rootView, R.id.CEtopHintLayout, "CEtopHintLayout");
        TextView CEEditTextLabel = find(rootView, R.id.CEEditTextLabel, "CEEditTextLabel");
        TextView CEEditTextHint = find(rootView, R.id.CEEditTextHint, "CEEditTextHint");
        TextView CEEditTextClickEvent = find(rootView, R.id.CEEditTextClickEvent, "CEEditTextClickEvent");
        EditText etCustomEditInput = find(rootView, R.id.etCustomEditInput, "etCustomEditInput");
        LinearLayout CELayoutClear = find(rootView, R.id.CELayoutClear, "CELayoutClear");
        TextView tvEndBlock = find(rootView, R.id.tvEndBlock, "tvEndBlock");
        View CELineColor = find(rootView, R.id.CELineColor, "CELineColor");
        ImageView CEEditErrImage = find(rootView, R.id.CEEditErrImage, "CEEditErrImage");
        TextView CEEditErrText = find(rootView, R.id.CEEditErrText, "CEEditErrText");
        TextView CEEditTextFraction = find(rootView, R.id.CEEditTextFraction, "CEEditTextFraction");
        TextView tvCustomEditBlueTip = find(rootView, R.id.tvCustomEditBlueTip, "tvCustomEditBlueTip");
        return new CustomEditorBinding((ConstraintLayout) rootView, CEtopHintLayout, CEEditTextLabel, CEEditTextHint, CEEditTextClickEvent, etCustomEditInput, CELayoutClear, tvEndBlock, CELineColor, CEEditErrImage, CEEditErrText, CEEditTextFraction, tvCustomEditBlueTip);
    }

    /**
     * Searches rootView and its descendants for the id. The cast to T is erased, so a view of the
     * wrong class passes here and fails with ClassCastException at the typed assignment in bind.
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
