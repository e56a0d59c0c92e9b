/*
 * Binds the message keyword search layout: a back control, the search field with a clear control
 * and a header action, a history block with its clear link and list, and a result area with a
 * count, an empty-state text and a result list. Each view is found by id once, when the binding is
 * built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/activity_message_search_keyword.xml: its root and the views MessageSearchKeywordActivity reads. */
public final class ActivityMessageSearchKeywordBinding {

    private final LinearLayout rootView;
    public final View ivBack;
    public final EditText etSearch;
    public final View ivClearKeyword;
    public final TextView tvHeaderAction;
    public final View keywordHistoryLayout;
    public final TextView tvClearHistory;
    /**
     * The history list is a plain RecyclerView while the result list is an XRecyclerView, so the
     * two need different list classes in the layout under their ids.
     */
    public final RecyclerView rvKeywordHistory;
    public final TextView tvResultCount;
    public final TextView tvEmpty;
    /**
     * A lookup whose id is absent returns null, so code using this list or the empty-state text
     * must handle a null if the layout drops either id.
     */
    public final XRecyclerView rvSearchResult;

    /**
     * Every lookup runs once, here, so a view added to the layout later has no field until one is
     * added to this class.
     */
    private ActivityMessageSearchKeywordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.etSearch = rootView.findViewById(R.id.etSearch);
        this.ivClearKeyword = rootView.findViewById(R.id.ivClearKeyword);
        this.tvHeaderAction = rootView.findViewById(R.id.tvHeaderAction);
        this.keywordHistoryLayout = rootView.findViewById(R.id.keywordHistoryLayout);
        this.tvClearHistory = rootView.findViewById(R.id.tvClearHistory);
        this.rvKeywordHistory = rootView.findViewById(R.id.rvKeywordHistory);
        this.tvResultCount = rootView.findViewById(R.id.tvResultCount);
        this.tvEmpty = rootView.findViewById(R.id.tvEmpty);
        this.rvSearchResult = rootView.findViewById(R.id.rvSearchResult);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated without a parent, so layout params on the XML root are not applied and nothing is
     * attached.
     */
    public static ActivityMessageSearchKeywordBinding inflate(LayoutInflater inflater) {
        return new ActivityMessageSearchKeywordBinding((LinearLayout) inflater.inflate(R.layout.activity_message_search_keyword, null, false));
    }
}
