/*
 * Inflates the print page's layout without a parent and looks up its buttons and message texts in
 * the constructor, exposing them as final fields beside getRoot(). Instances come only from
 * inflate().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/activity_resume_print.xml: its root and the views ResumePrintActivity reads. */
public final class ActivityResumePrintBinding {

    private final LinearLayout rootView;
    /**
     * The six child fields are all filled from the root's subtree; any whose id is absent stays
     * null.
     */
    public final Button btnIbon;
    public final Button btnFamilypoint;
    public final Button buttonFollowRule;
    public final TextView ibonPrintText;
    public final TextView rule1Msg;
    public final TextView rule2Msg;

    private ActivityResumePrintBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnIbon = rootView.findViewById(R.id.btnIbon);
        this.btnFamilypoint = rootView.findViewById(R.id.btnFamilypoint);
        this.buttonFollowRule = rootView.findViewById(R.id.buttonFollowRule);
        this.ibonPrintText = rootView.findViewById(R.id.ibonPrintText);
        this.rule1Msg = rootView.findViewById(R.id.rule1Msg);
        this.rule2Msg = rootView.findViewById(R.id.rule2Msg);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityResumePrintBinding inflate(LayoutInflater inflater) {
        // The root is inflated detached, with a null parent, so the caller decides where it goes;
        // the cast below needs the layout root to be a LinearLayout.
        View root = inflater.inflate(R.layout.activity_resume_print, null, false);
        return new ActivityResumePrintBinding((LinearLayout) root);
    }
}
