/*
 * Inflates the resume bonus layout, optionally into a parent, and caches six views under its root.
 * The field names differ from their ids; for example, header comes from resumeBonusHeader and
 * ivTooltipsCancel from resumeBonusTipsCancel.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/resume_bonus.xml: its root and the views ResumeBonusActivity reads. */
public final class ResumeBonusBinding {

    private final LinearLayout rootView;
    public final CustomHeader header;
    public final TextView tips;
    public final ImageView ivTooltipsCancel;
    public final RecyclerView introList;
    public final RecyclerView bonusList;
    public final RecyclerView tipList;

    /**
     * Lookups are not checked, so a missing id yields a null field. A view of another class throws
     * ClassCastException when it is assigned.
     */
    private ResumeBonusBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = rootView.findViewById(R.id.resumeBonusHeader);
        this.tips = rootView.findViewById(R.id.resumeBonusTips);
        this.ivTooltipsCancel = rootView.findViewById(R.id.resumeBonusTipsCancel);
        this.introList = rootView.findViewById(R.id.resumeBonusIntroList);
        this.bonusList = rootView.findViewById(R.id.resumeBonusList);
        this.tipList = rootView.findViewById(R.id.resumeBonusTipList);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumeBonusBinding inflate(LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate with attach set to false so its LayoutParams match the
     * root's layout_ attributes, and addView attaches the root only when asked. attachToParent
     * true needs a non-null parent, and the root must be a LinearLayout.
     */
    public static ResumeBonusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resume_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ResumeBonusBinding((LinearLayout) root);
    }
}
