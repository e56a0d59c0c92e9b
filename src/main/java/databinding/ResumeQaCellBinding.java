/*
 * Binds a question cell's label, input field and two extra views, either by inflating the cell
 * into a parent or by binding an existing tree. Every view goes through find, so a binding exists
 * only when all four were present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/resume_qa_cell.xml: its root and the views the code reads by id. */
public final class ResumeQaCellBinding {

    private final LinearLayout rootView;
    public final EditText etBFAResumeQaCellInput;
    public final View extraView;
    public final TextView labelText;
    public final View secondExtraView;

    /**
     * Private; only bind calls it, after all lookups have succeeded.
     */
    private ResumeQaCellBinding(LinearLayout rootView, EditText etBFAResumeQaCellInput, View extraView, TextView labelText, View secondExtraView) {
        this.rootView = rootView;
        this.etBFAResumeQaCellInput = etBFAResumeQaCellInput;
        this.extraView = extraView;
        this.labelText = labelText;
        this.secondExtraView = secondExtraView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false so the parent builds LayoutParams, then addView attaches
     * the root when attachToParent is true, which requires a non-null parent.
     */
    public static ResumeQaCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resume_qa_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order follows the fields. The first absent id throws a NullPointerException
     * naming it, and the root must be a LinearLayout.
     */
    public static ResumeQaCellBinding bind(View rootView) {
        EditText etBFAResumeQaCellInput = find(rootView, R.id.etBFAResumeQaCellInput, "etBFAResumeQaCellInput");
        View extraView = find(rootView, R.id.extraView, "extraView");
        TextView labelText = find(rootView, R.id.labelText, "labelText");
        View secondExtraView = find(rootView, R.id.secondExtraView, "secondExtraView");
        return new ResumeQaCellBinding((LinearLayout) rootView, etBFAResumeQaCellInput, extraView, labelText, secondExtraView);
    }

    /**
     * T is erased, so this cast checks nothing, and a mismatched class fails at the caller's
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
