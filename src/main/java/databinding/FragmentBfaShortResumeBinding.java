/*
 * Inflates the fast apply short resume layout, which has a ScrollView root, and looks up its login
 * info block, mobile text, photo view and two custom input cells. Its single inflate() takes a
 * parent and adds the root to that parent only when attachToParent is true.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.view.bearFastApply.customView.BFAResumeCellInput;
import tw.com.ixralor.view.bearFastApply.customView.BFAResumePhoto;

/** Binding of layout/fragment_bfa_short_resume.xml: the fast apply's short resume form. */
public final class FragmentBfaShortResumeBinding {
    private final ScrollView rootView;
    /**
     * The same object as rootView, so scrolling through this field scrolls the whole page.
     */
    public final ScrollView scrollView;
    public final ConstraintLayout clLoginInfo;
    public final TextView tvBfaLoginMobile;
    /**
     * The photo and both cells are custom views; assignment casts to BFAResumePhoto and
     * BFAResumeCellInput and throws ClassCastException if the layout declares other classes under
     * these ids.
     */
    public final BFAResumePhoto photoBfa;
    public final BFAResumeCellInput cellBfaName;
    public final BFAResumeCellInput cellBfaEmail;

    private FragmentBfaShortResumeBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.scrollView = rootView;
        this.clLoginInfo = rootView.findViewById(R.id.clLoginInfo);
        this.tvBfaLoginMobile = rootView.findViewById(R.id.tvBfaLoginMobile);
        this.photoBfa = rootView.findViewById(R.id.photoBfa);
        this.cellBfaName = rootView.findViewById(R.id.cellBfaName);
        this.cellBfaEmail = rootView.findViewById(R.id.cellBfaEmail);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentBfaShortResumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // There is no one-argument overload here, so every caller passes a parent argument; it may
        // be null when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_bfa_short_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBfaShortResumeBinding((ScrollView) root);
    }
}
