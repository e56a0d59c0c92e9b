/*
 * Inflates the resume_past_work layout with no parent and binds its header, job-type menu,
 * job-years selection, and save and delete buttons by id; getRoot returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.utils.customView.CustomSelection;
import tw.com.ixralor.utils.customView.CustomTextMenu;

/** Binding of layout/resume_past_work.xml: its root and the views ResumePastWorkActivity reads. */
public final class ResumePastWorkBinding {
    private final LinearLayout rootView;
    public final CustomHeader headerView;
    public final CustomTextMenu jobTypeInput;
    public final CustomSelection jobYearsInput;
    public final Button saveButton;
    public final Button deleteButton;

    /**
     * The parameter is named root while the field is rootView, so the assignments need no this.
     * qualifier. Each lookup still searches the whole inflated tree.
     */
    private ResumePastWorkBinding(LinearLayout root) {
        rootView = root;
        headerView = root.findViewById(R.id.headerView);
        jobTypeInput = root.findViewById(R.id.jobTypeInput);
        jobYearsInput = root.findViewById(R.id.jobYearsInput);
        saveButton = root.findViewById(R.id.saveButton);
        deleteButton = root.findViewById(R.id.deleteButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumePastWorkBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.resume_past_work, null, false);
        return new ResumePastWorkBinding((LinearLayout) root);
    }
}
