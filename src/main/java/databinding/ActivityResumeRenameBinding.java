/*
 * Inflates the rename page's layout and looks up its title, code view, name row and cancel and
 * save buttons into final fields, through one of two inflate() overloads. The one-argument form
 * delegates to the three-argument one with no parent and no attaching.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeBear.resumeCenter.ResumeNameRow;

/** Binding of layout/activity_resume_rename.xml: its root and the views ResumeRenameActivity reads. */
public final class ActivityResumeRenameBinding {

    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final View rsCode;
    /**
     * Typed as ResumeNameRow, so the view under this id must be that class or the assignment
     * throws ClassCastException.
     */
    public final ResumeNameRow rsNameRow;
    public final Button btnCancel;
    public final Button btnSave;

    private ActivityResumeRenameBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.rsCode = rootView.findViewById(R.id.rsCode);
        this.rsNameRow = rootView.findViewById(R.id.rsNameRow);
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
        this.btnSave = rootView.findViewById(R.id.btnSave);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityResumeRenameBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root is added nowhere and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityResumeRenameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching; addView below attaches on request, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_resume_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityResumeRenameBinding((LinearLayout) root);
    }
}
