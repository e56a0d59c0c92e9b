/*
 * Gives typed access to the recommend tag layout's content panel and tag list, either by inflating
 * the layout or by binding an existing tree. bind requires both views and throws otherwise.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/recommend_tag.xml: its root and the views the code reads by id. */
public final class RecommendTagBinding {

    private final LinearLayout rootView;
    public final LinearLayout layoutContent;
    public final RecyclerView rvRecommendTag;

    private RecommendTagBinding(LinearLayout rootView, LinearLayout layoutContent, RecyclerView rvRecommendTag) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.rvRecommendTag = rvRecommendTag;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecommendTagBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach set to false lets the parent's type build LayoutParams
     * from the root's layout_ attributes. addView then attaches the root only when asked. With
     * attachToParent true, parent must be non-null.
     */
    public static RecommendTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recommend_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up layoutContent first and then rvRecommendTag. If either is missing, the call throws
     * before the cast, and rootView must be a LinearLayout.
     */
    public static RecommendTagBinding bind(View rootView) {
        LinearLayout layoutContent = find(rootView, R.id.layoutContent, "layoutContent");
        RecyclerView rvRecommendTag = find(rootView, R.id.rvRecommendTag, "rvRecommendTag");
        return new RecommendTagBinding((LinearLayout) rootView, layoutContent, rvRecommendTag);
    }

    /**
     * The unchecked cast is erased, so a wrong view class only fails at the caller's assignment.
     * name is used only in the exception text.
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
