/*
 * Inflates the match result layout without a parent and resolves nine views under its root by id,
 * once. It keeps them in public final fields for the screen's code to use.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/**
 * Binding of layout/match_result.xml: the match result's header, condition tags, the conditions and
 * all-jobs buttons, the empty text and the result's jobs; over them the conditions popup (its header
 * and the tags again).
 */
public final class MatchResultBinding {
    /**
     * The root is exposed directly as a public field; there is no getRoot().
     */
    public final FrameLayout root;
    public final CustomHeader resultHeader;
    public final RecyclerView matchRecyclerView;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView emptyText;
    public final RecyclerView detailRecyclerView;
    public final LinearLayout popupLayout;
    public final CustomHeader detailHeader;
    public final RecyclerView secondMatchRecyclerView;

    /**
     * Each lookup searches the root and its descendants. An absent id leaves its field null
     * instead of failing, and a view of another class throws ClassCastException at its assignment.
     */
    private MatchResultBinding(FrameLayout root) {
        this.root = root;
        this.resultHeader = root.findViewById(R.id.resultHeader);
        this.matchRecyclerView = root.findViewById(R.id.matchRecyclerView);
        this.firstButton = root.findViewById(R.id.firstButton);
        this.secondButton = root.findViewById(R.id.secondButton);
        this.emptyText = root.findViewById(R.id.emptyText);
        this.detailRecyclerView = root.findViewById(R.id.detailRecyclerView);
        this.popupLayout = root.findViewById(R.id.popupLayout);
        this.detailHeader = root.findViewById(R.id.detailHeader);
        this.secondMatchRecyclerView = root.findViewById(R.id.secondMatchRecyclerView);
    }

    /**
     * Because the parent is null, the root's own layout_ attributes get no LayoutParams from a
     * parent. The cast requires the layout's top element to be a FrameLayout.
     */
    public static MatchResultBinding inflate(LayoutInflater inflater) {
        return new MatchResultBinding((FrameLayout) inflater.inflate(R.layout.match_result, null, false));
    }
}
