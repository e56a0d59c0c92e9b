/*
 * Gives the fast apply screen's code direct references to the header controls, the mobile,
 * verify-code and apply-now blocks, and three numbered step indicators, each made of a bar view
 * and a text label. All are looked up by id once, when the single inflate method builds the
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/activity_bear_fast_apply.xml: the fast apply screen's header, steps and buttons. */
public final class ActivityBearFastApplyBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout clBfaBack;
    public final ConstraintLayout clBfaCancel;
    public final ConstraintLayout clBfaMobile;
    public final ConstraintLayout clBfaApplyNow;
    public final ConstraintLayout clBfaVerifyCode;
    /**
     * Declared as LinearLayout, so the element with this id must be a LinearLayout or a subclass,
     * or construction throws ClassCastException.
     */
    public final LinearLayout clBfaStepTitle;
    public final TextView tvBfaTitle;
    /**
     * The step bars are typed as plain View, so only View methods such as visibility or background
     * can be used on them without a cast.
     */
    public final View viewBfaStep1;
    public final View viewBfaStep2;
    public final View viewBfaStep3;
    public final TextView tvBfaStep1;
    public final TextView tvBfaStep2;
    public final TextView tvBfaStep3;

    private ActivityBearFastApplyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.clBfaBack = rootView.findViewById(R.id.clBfaBack);
        this.clBfaCancel = rootView.findViewById(R.id.clBfaCancel);
        this.clBfaMobile = rootView.findViewById(R.id.clBfaMobile);
        this.clBfaApplyNow = rootView.findViewById(R.id.clBfaApplyNow);
        this.clBfaVerifyCode = rootView.findViewById(R.id.clBfaVerifyCode);
        this.clBfaStepTitle = rootView.findViewById(R.id.clBfaStepTitle);
        this.tvBfaTitle = rootView.findViewById(R.id.tvBfaTitle);
        this.viewBfaStep1 = rootView.findViewById(R.id.viewBfaStep1);
        this.viewBfaStep2 = rootView.findViewById(R.id.viewBfaStep2);
        this.viewBfaStep3 = rootView.findViewById(R.id.viewBfaStep3);
        this.tvBfaStep1 = rootView.findViewById(R.id.tvBfaStep1);
        this.tvBfaStep2 = rootView.findViewById(R.id.tvBfaStep2);
        this.tvBfaStep3 = rootView.findViewById(R.id.tvBfaStep3);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent means the root's own layout_ attributes are not applied, and
     * nothing is attached, so the caller must place the returned root itself.
     */
    public static ActivityBearFastApplyBinding inflate(LayoutInflater inflater) {
        return new ActivityBearFastApplyBinding((LinearLayout) inflater.inflate(R.layout.activity_bear_fast_apply, null, false));
    }
}
