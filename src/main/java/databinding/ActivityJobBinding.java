/*
 * Collects the job list screen's views in one object: navigation and search controls, the sort,
 * location, category and filter entries with their labels, a subscribe tip with a close control,
 * the total count, a progress bar, an error page and the job list. Every field is filled once by
 * id in the private constructor, and the single inflate method is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.emptyPage.EmptyPage;

/** Binding of layout/activity_job.xml: its root and the views JobActivity and its handlers read. */
public final class ActivityJobBinding {
    /**
     * Exposed both as this public field and through getRoot, which return the same object.
     */
    public final LinearLayout root;
    /**
     * Controls that need only clicks or visibility are typed as View, so changing their class in
     * the layout does not break this binding, but using anything beyond View methods needs a cast.
     */
    public final View btnBack;
    public final View layoutGoHome;
    public final View imgSearch;
    public final TextView txtSearch;
    public final TextView txtKeyword;
    public final View consLayoutJobSort;
    public final TextView txtSort;
    public final View consLayoutJobLocation;
    public final TextView txtLocation;
    public final View consLayoutJobCategory;
    public final TextView txtCategory;
    public final View consLayoutJobFilter;
    /**
     * The filter entry keeps a separate icon and label, so code that changes how the filter looks
     * may need to update both.
     */
    public final ImageView imgFilter;
    public final TextView txtFilter;
    public final View layoutSubscribeTip;
    public final TextView txtSubscribeTip;
    public final View imgCloseTip;
    public final TextView txtTotalCount;
    public final ProgressBar progressBar;
    /**
     * Typed as the app's EmptyPage view, so the element under netErrorView must be that class or a
     * subclass, or construction throws ClassCastException.
     */
    public final EmptyPage netErrorView;
    /**
     * The list is an XRecyclerView from the third-party library, not a plain RecyclerView, so the
     * layout must declare that class under this id.
     */
    public final XRecyclerView recyclerJobList;

    private ActivityJobBinding(LinearLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.layoutGoHome = root.findViewById(R.id.layoutGoHome);
        this.imgSearch = root.findViewById(R.id.imgSearch);
        this.txtSearch = root.findViewById(R.id.txtSearch);
        this.txtKeyword = root.findViewById(R.id.txtKeyword);
        this.consLayoutJobSort = root.findViewById(R.id.consLayoutJobSort);
        this.txtSort = root.findViewById(R.id.txtSort);
        this.consLayoutJobLocation = root.findViewById(R.id.consLayoutJobLocation);
        this.txtLocation = root.findViewById(R.id.txtLocation);
        this.consLayoutJobCategory = root.findViewById(R.id.consLayoutJobCategory);
        this.txtCategory = root.findViewById(R.id.txtCategory);
        this.consLayoutJobFilter = root.findViewById(R.id.consLayoutJobFilter);
        this.imgFilter = root.findViewById(R.id.imgFilter);
        this.txtFilter = root.findViewById(R.id.txtFilter);
        this.layoutSubscribeTip = root.findViewById(R.id.layoutSubscribeTip);
        this.txtSubscribeTip = root.findViewById(R.id.txtSubscribeTip);
        this.imgCloseTip = root.findViewById(R.id.imgCloseTip);
        this.txtTotalCount = root.findViewById(R.id.txtTotalCount);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.netErrorView = root.findViewById(R.id.netErrorView);
        this.recyclerJobList = root.findViewById(R.id.recyclerJobList);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflated with no parent, so the root's layout_ attributes are not applied, and the caller
     * must attach the returned root itself.
     */
    public static ActivityJobBinding inflate(LayoutInflater inflater) {
        return new ActivityJobBinding((LinearLayout) inflater.inflate(R.layout.activity_job, null, false));
    }
}
