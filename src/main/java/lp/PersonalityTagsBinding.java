/*
 * Inflates the personality_tags layout and looks up five views once, in the private constructor,
 * keeping them in final fields. Both inflate overloads end there, and getRoot returns the inflated
 * LinearLayout.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/personality_tags.xml: its root and the views PersonalityTagsActivity reads. */
public final class PersonalityTagsBinding {

    private final LinearLayout rootView;
    public final CustomHeader headerView;
    public final RecyclerView rvPersonality;
    public final RecyclerView rvAttitude;
    public final Button btnConfirm;
    public final TextView tvCount;

    /**
     * findViewById returns null for an id missing from the layout, so a field may hold null
     * without any error raised here.
     */
    private PersonalityTagsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.headerView = rootView.findViewById(R.id.headerView);
        this.rvPersonality = rootView.findViewById(R.id.rvPersonality);
        this.rvAttitude = rootView.findViewById(R.id.rvAttitude);
        this.btnConfirm = rootView.findViewById(R.id.btnConfirm);
        this.tvCount = rootView.findViewById(R.id.tvCount);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PersonalityTagsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is never left to the inflater. The parent only supplies layout params, and
     * addView attaches afterwards, so attachToParent true needs a non-null parent.
     */
    public static PersonalityTagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personality_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PersonalityTagsBinding((LinearLayout) root);
    }
}
