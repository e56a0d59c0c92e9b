/*
 * Inflates the resume_center layout, whose CoordinatorLayout root holds an app bar, a collapsing
 * toolbar, a header, a scan row, four buttons, an add-resume block and a RecyclerView. The
 * constructor finds each by id once against the root and stores the references in final fields, so
 * later changes to the view tree do not update them. Both inflate overloads converge on the
 * constructor.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/resume_center.xml: its root and the views ResumeCenterActivity reads. */
public final class ResumeCenterBinding {

    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CustomHeader frameSearchResume;
    public final Toolbar toolbar;
    public final LinearLayout layoutScan;
    public final Button btnAddResume;
    public final Button btnScanResume;
    public final Button btnCheckResume;
    public final Button btnShowGuideCenter;
    public final ConstraintLayout constraintAddResume;
    public final TextView textAddResume;
    public final RecyclerView recyclerView;

    /**
     * Each findViewById walks the tree under rootView depth-first. With twelve lookups, a
     * duplicate id in nested parts of the layout would resolve to the first match found.
     */
    private ResumeCenterBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
        this.collapsingToolbar = rootView.findViewById(R.id.collapsingToolbar);
        this.frameSearchResume = rootView.findViewById(R.id.frameSearchResume);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.layoutScan = rootView.findViewById(R.id.layoutScan);
        this.btnAddResume = rootView.findViewById(R.id.btnAddResume);
        this.btnScanResume = rootView.findViewById(R.id.btnScanResume);
        this.btnCheckResume = rootView.findViewById(R.id.btnCheckResume);
        this.btnShowGuideCenter = rootView.findViewById(R.id.btnShowGuideCenter);
        this.constraintAddResume = rootView.findViewById(R.id.constraintAddResume);
        this.textAddResume = rootView.findViewById(R.id.textAddResume);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): no parent and nothing attached.
     */
    public static ResumeCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so attaching happens at most once, via addView.
     */
    public static ResumeCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resume_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // ClassCastException here means the layout's root is not a CoordinatorLayout.
        return new ResumeCenterBinding((CoordinatorLayout) root);
    }
}
