/*
 * Binds the recommended jobs layout's root, a collect icon, a rating bar and the job list, each
 * found by id once when the binding is inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/activity_recommend_jobs.xml: its root and the views RecommendJobsActivity reads. */
public final class ActivityRecommendJobsBinding {
    public final LinearLayout root;
    public final ImageView btnCollect;
    public final RatingBar ratingBar;
    public final RecyclerView rvRecommendJobs;

    /**
     * Lookups run only here, so a missing id leaves its field null, and a view of a different
     * class throws ClassCastException during assignment.
     */
    private ActivityRecommendJobsBinding(LinearLayout root) {
        this.root = root;
        this.btnCollect = root.findViewById(R.id.btnCollect);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.rvRecommendJobs = root.findViewById(R.id.rvRecommendJobs);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityRecommendJobsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are ignored and the caller must
        // attach the view.
        View root = inflater.inflate(R.layout.activity_recommend_jobs, null, false);
        return new ActivityRecommendJobsBinding((LinearLayout) root);
    }
}
