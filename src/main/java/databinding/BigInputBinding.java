/*
 * Inflates the long text input layout and looks up its header, title and subtitle texts, template
 * text, a ConstraintLayout entry, the content EditText, and the count and maximum length labels.
 * The lookups run once, in the private constructor. The one-argument inflate() calls the
 * three-argument one with no parent and no attaching; that one adds the root to parent only on
 * request.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/big_input.xml: its root and the views BigInputActivity reads. */
public final class BigInputBinding {

    private final LinearLayout rootView;
    /**
     * Looked up by R.id.headerView, whereas the other bindings find their CustomHeader under
     * R.id.header.
     */
    public final CustomHeader headerView;
    public final TextView tvBigInputTitle;
    public final TextView tvBigInputSubtitle;
    public final TextView tvBigInputTemplate;
    /**
     * Kept as a ConstraintLayout, so the view under this id must be one or the assignment throws
     * ClassCastException.
     */
    public final ConstraintLayout clGoToAIAutobiography;
    public final EditText etBigInputContent;
    /**
     * The count and maximum labels are separate TextViews; nothing in this binding ties their text
     * to the EditText's content.
     */
    public final TextView tvBigInputCount;
    public final TextView tvBigInputMaxLength;

    private BigInputBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.headerView = rootView.findViewById(R.id.headerView);
        this.tvBigInputTitle = rootView.findViewById(R.id.tvBigInputTitle);
        this.tvBigInputSubtitle = rootView.findViewById(R.id.tvBigInputSubtitle);
        this.tvBigInputTemplate = rootView.findViewById(R.id.tvBigInputTemplate);
        this.clGoToAIAutobiography = rootView.findViewById(R.id.clGoToAIAutobiography);
        this.etBigInputContent = rootView.findViewById(R.id.etBigInputContent);
        this.tvBigInputCount = rootView.findViewById(R.id.tvBigInputCount);
        this.tvBigInputMaxLength = rootView.findViewById(R.id.tvBigInputMaxLength);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BigInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BigInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent takes layout params from it even when attachToParent is false.
        View root = inflater.inflate(R.layout.big_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BigInputBinding((LinearLayout) root);
    }
}
