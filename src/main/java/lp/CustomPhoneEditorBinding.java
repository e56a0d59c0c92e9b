/*
 * Collects the views of the custom_phone_editor layout: a title with tvRequired beside it, the two
 * EditTexts etPhoneArea and etPhoneNumber, an underline and an error message. inflate creates the
 * tree, and bind resolves each view by id, failing fast on the first absent one.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/custom_phone_editor.xml: its root and the views the code reads by id. */
public final class CustomPhoneEditorBinding {

    private final ConstraintLayout rootView;
    public final TextView tvTitle;
    public final TextView tvRequired;
    public final EditText etPhoneArea;
    public final EditText etPhoneNumber;
    public final View viewUnderline;
    public final TextView tvErrorMessage;

    private CustomPhoneEditorBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvRequired, EditText etPhoneArea, EditText etPhoneNumber, View viewUnderline, TextView tvErrorMessage) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvRequired = tvRequired;
        this.etPhoneArea = etPhoneArea;
        this.etPhoneNumber = etPhoneNumber;
        this.viewUnderline = viewUnderline;
        this.tvErrorMessage = tvErrorMessage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CustomPhoneEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling with attachToParent true and a null parent throws at addView. inflate(inflater)
     * avoids this by passing false.
     */
    public static CustomPhoneEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the inflated root, which bind then casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.custom_phone_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Since find throws on the first missing id, dropping or renaming any of these six ids in the
     * layout makes every bind of it fail.
     */
    public static CustomPhoneEditorBinding bind(View rootView) {
        TextView tvTitle = find(rootView, R.id.tvTitle, "tvTitle");
        TextView tvRequired = find(rootView, R.id.tvRequired, "tvRequired");
        EditText etPhoneArea = find(rootView, R.id.etPhoneArea, "etPhoneArea");
        EditText etPhoneNumber = find(rootView, R.id.etPhoneNumber, "etPhoneNumber");
        View viewUnderline = find(rootView, R.id.viewUnderline, "viewUnderline");
        TextView tvErrorMessage = find(rootView, R.id.tvErrorMessage, "tvErrorMessage");
        return new CustomPhoneEditorBinding((ConstraintLayout) rootView, tvTitle, tvRequired, etPhoneArea, etPhoneNumber, viewUnderline, tvErrorMessage);
    }

    /**
     * The exception text carries the id's name string, because the integer id alone does not say
     * which view was absent.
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
