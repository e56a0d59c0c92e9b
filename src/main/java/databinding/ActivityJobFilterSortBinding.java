/*
 * Binds the job sort sheet, which has a close icon and three sort options: default, by job update
 * and by salary. Each option has a row, a label and an icon, and all are found by id once when the
 * binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/activity_job_filter_sort.xml: its root and the views JobFilterSortActivity reads. */
public final class ActivityJobFilterSortBinding {
    public final ConstraintLayout root;
    public final ImageView ivClose;
    /**
     * The three option rows are typed as View, so they can take clicks and visibility changes but
     * nothing class-specific without a cast.
     */
    public final View clJobFilterSortDefault;
    public final View clJobFilterSortByJobUpdate;
    public final View clJobFilterSortBySalary;
    /**
     * Each option's label pairs with the icon of the same suffix; code that marks one option as
     * chosen by changing its label and icon must use the matching pair.
     */
    public final TextView tvJobFilterSortDefault;
    public final TextView tvJobFilterSortByJobUpdate;
    public final TextView tvJobFilterSortBySalary;
    public final ImageView ivJobFilterSortDefault;
    public final ImageView ivJobFilterSortByJobUpdate;
    public final ImageView ivJobFilterSortBySalary;

    /**
     * Any id missing from the layout leaves its field null, and any view whose class differs from
     * the declared type throws ClassCastException during these assignments.
     */
    private ActivityJobFilterSortBinding(ConstraintLayout root) {
        this.root = root;
        this.ivClose = root.findViewById(R.id.ivClose);
        this.clJobFilterSortDefault = root.findViewById(R.id.clJobFilterSortDefault);
        this.clJobFilterSortByJobUpdate = root.findViewById(R.id.clJobFilterSortByJobUpdate);
        this.clJobFilterSortBySalary = root.findViewById(R.id.clJobFilterSortBySalary);
        this.tvJobFilterSortDefault = root.findViewById(R.id.tvJobFilterSortDefault);
        this.tvJobFilterSortByJobUpdate = root.findViewById(R.id.tvJobFilterSortByJobUpdate);
        this.tvJobFilterSortBySalary = root.findViewById(R.id.tvJobFilterSortBySalary);
        this.ivJobFilterSortDefault = root.findViewById(R.id.ivJobFilterSortDefault);
        this.ivJobFilterSortByJobUpdate = root.findViewById(R.id.ivJobFilterSortByJobUpdate);
        this.ivJobFilterSortBySalary = root.findViewById(R.id.ivJobFilterSortBySalary);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityJobFilterSortBinding inflate(LayoutInflater inflater) {
        // There is no parent here, so the root's layout_ attributes from the XML are dropped.
        View root = inflater.inflate(R.layout.activity_job_filter_sort, null, false);
        // The layout's root element must be a ConstraintLayout for this cast to succeed.
        return new ActivityJobFilterSortBinding((ConstraintLayout) root);
    }
}
