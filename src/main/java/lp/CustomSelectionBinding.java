/*
 * Binds the custom_selection layout: a title, two marks, a clear control, a hint, a field-name
 * line, a RecyclerView and an error message. inflate creates the tree, and bind resolves these
 * eight views, each of which must exist with a matching class. bind then wraps them with the
 * ConstraintLayout root. This class sets no adapter or layout manager on the RecyclerView.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/custom_selection.xml: title, required/optional marks, clear button, hint, picked-field line, the option grid and the error text. */
public final class CustomSelectionBinding {

    private final ConstraintLayout rootView;
    public final TextView tvTitle;
    public final TextView viewMustFill;
    public final TextView viewCanSkip;
    public final TextView btnClear;
    public final TextView tvHint;
    public final TextView tvFieldName;
    /**
     * Typed as RecyclerView, so the view with this id must be a RecyclerView or a subclass, or
     * bind fails with ClassCastException.
     */
    public final RecyclerView rvSelection;
    public final TextView tvErrorMessage;

    private CustomSelectionBinding(ConstraintLayout rootView, TextView tvTitle, TextView viewMustFill, TextView viewCanSkip, TextView btnClear, TextView tvHint, TextView tvFieldName, RecyclerView rvSelection, TextView tvErrorMessage) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewMustFill = viewMustFill;
        this.viewCanSkip = viewCanSkip;
        this.btnClear = btnClear;
        this.tvHint = tvHint;
        this.tvFieldName = tvFieldName;
        this.rvSelection = rvSelection;
        this.tvErrorMessage = tvErrorMessage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CustomSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The inflater is always told not to attach, so
     * the returned root stays the selection layout.
     */
    public static CustomSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each find either returns a view or throws, so the constructor never receives null children.
     * The message names only the first missing id.
     */
    public static CustomSelectionBinding bind(View rootView) {
        TextView tvTitle = find(rootView, R.id.tvTitle, "tvTitle");
        TextView viewMustFill = find(rootView, R.id.viewMustFill, "viewMustFill");
        TextView viewCanSkip = find(rootView, R.id.viewCanSkip, "viewCanSkip");
        TextView btnClear = find(rootView, R.id.btnClear, "btnClear");
        TextView tvHint = find(rootView, R.id.tvHint, "tvHint");
        TextView tvFieldName = find(rootView, R.id.tvFieldName, "tvFieldName");
        RecyclerView rvSelection = find(rootView, R.id.rvSelection, "rvSelection");
        TextView tvErrorMessage = find(rootView, R.id.tvErrorMessage, "tvErrorMessage");
        return new CustomSelectionBinding((ConstraintLayout) rootView, tvTitle, viewMustFill, viewCanSkip, btnClear, tvHint, tvFieldName, rvSelection, tvErrorMessage);
    }

    /**
     * The erased cast to T lets one helper serve every view class used above.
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
