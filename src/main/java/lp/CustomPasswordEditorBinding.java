/*
 * Resolves the views of the custom_password_editor layout into one object: a title, the password
 * EditText, a CheckBox, an underline and an error text inside an inner layout. inflate delegates
 * to bind, which requires every id to be present and the root to be a LinearLayout.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/custom_password_editor.xml: its root and the views the code reads by id. */
public final class CustomPasswordEditorBinding {

    /**
     * Unlike most bindings here, the root is a LinearLayout, so bind rejects a ConstraintLayout
     * root with ClassCastException.
     */
    private final LinearLayout rootView;
    public final LinearLayout layoutPasswordEditor;
    public final TextView tvTitle;
    public final EditText etPasswordEditor;
    public final CheckBox cbShowPassword;
    public final View viewUnderline;
    public final TextView tvError;

    private CustomPasswordEditorBinding(LinearLayout rootView, LinearLayout layoutPasswordEditor, TextView tvTitle, EditText etPasswordEditor, CheckBox cbShowPassword, View viewUnderline, TextView tvError) {
        this.rootView = rootView;
        this.layoutPasswordEditor = layoutPasswordEditor;
        this.tvTitle = tvTitle;
        this.etPasswordEditor = etPasswordEditor;
        this.cbShowPassword = cbShowPassword;
        this.viewUnderline = viewUnderline;
        this.tvError = tvError;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CustomPasswordEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomPasswordEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation, so the value handed to bind is the editor root and
        // never the parent.
        View root = inflater.inflate(R.layout.custom_password_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order. The first absent id throws and ends the bind, and the
     * LinearLayout cast of rootView runs only after all six are found.
     */
    public static CustomPasswordEditorBinding bind(View rootView) {
        LinearLayout layoutPasswordEditor = find(rootView, R.id.layoutPasswordEditor, "layoutPasswordEditor");
        TextView tvTitle = find(rootView, R.id.tvTitle, "tvTitle");
        EditText etPasswordEditor = find(rootView, R.id.etPasswordEditor, "etPasswordEditor");
        CheckBox cbShowPassword = find(rootView, R.id.cbShowPassword, "cbShowPassword");
        View viewUnderline = find(rootView, R.id.viewUnderline, "viewUnderline");
        TextView tvError = find(rootView, R.id.tvError, "tvError");
        return new CustomPasswordEditorBinding((LinearLayout) rootView, layoutPasswordEditor, tvTitle, etPasswordEditor, cbShowPassword, viewUnderline, tvError);
    }

    /**
     * Returns the first match in rootView's subtree, rootView included. Because the cast to T is
     * erased, the result type is checked only at the caller's assignment.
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
