/*
 * Inflates the resume_add_new layout with no parent and gathers five views by id in the
 * constructor, exposing the LinearLayout root through getRoot. Only the single-argument inflate
 * exists, so the binding offers no way to attach the layout to a container.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomEditor;
import tw.com.ixralor.utils.customView.CustomTextPopup;

/** Binding of layout/resume_add_new.xml: its root and the views ResumeAddNewActivity reads. */
public final class ResumeAddNewBinding {

    private final LinearLayout rootView;
    public final TextView textTitle;
    public final CustomTextPopup textResumeName;
    public final CustomEditor editTemplateTitle;
    /**
     * Typed as plain View, so callers reach only View methods, such as click listeners, without
     * casting.
     */
    public final View constraintDone;
    public final View constraintCancel;

    private ResumeAddNewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.textTitle = rootView.findViewById(R.id.textTitle);
        this.textResumeName = rootView.findViewById(R.id.textResumeName);
        this.editTemplateTitle = rootView.findViewById(R.id.editTemplateTitle);
        this.constraintDone = rootView.findViewById(R.id.constraintDone);
        this.constraintCancel = rootView.findViewById(R.id.constraintCancel);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeAddNewBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes yield no layout params until it is
        // added somewhere.
        View root = inflater.inflate(R.layout.resume_add_new, null, false);
        return new ResumeAddNewBinding((LinearLayout) root);
    }
}
