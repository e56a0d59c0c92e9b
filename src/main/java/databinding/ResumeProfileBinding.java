/*
 * Inflates the resume profile form without a parent and resolves eighteen views by id, once. They
 * are a header, text editors, a birthday picker, menu fields, a phone editor, a personality tips
 * panel with its close control, a links container with an add control, and cancel and save
 * controls. Each is kept in a public final field under a private root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomEditor;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.utils.customView.CustomPhoneEditor;
import tw.com.ixralor.utils.customView.CustomTextMenu;
import tw.com.ixralor.utils.customView.CustomTextPicker;

/** Binding of layout/resume_profile.xml: its root and the views ResumeProfileInfoActivity reads. */
public final class ResumeProfileBinding {

    private final LinearLayout rootView;
    public final CustomHeader header;
    public final CustomEditor nameInput;
    public final CustomEditor accountInput;
    public final CustomTextPicker birthdayInput;
    public final CustomTextMenu locationInput;
    public final CustomEditor addressInput;
    public final CustomEditor emailInput;
    public final CustomEditor mobileInput;
    public final CustomPhoneEditor phoneInput;
    public final CustomEditor contactTimeInput;
    public final CustomTextMenu identityInput;
    public final View personalityTips;
    public final View personalityTipsClose;
    public final CustomTextMenu personalityTagsInput;
    /**
     * A LinearLayout, so child rows can be added with addView or removed with removeView, and they
     * display in child order.
     */
    public final LinearLayout linksContainer;
    /**
     * This and the other View-typed controls expose only View members without a cast.
     */
    public final View addLinkButton;
    public final View cancelButton;
    public final View saveButton;

    /**
     * Lookups are unchecked. An id absent from the layout leaves its field null, while a view of
     * the wrong class throws ClassCastException on assignment and ends construction.
     */
    private ResumeProfileBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = rootView.findViewById(R.id.header);
        this.nameInput = rootView.findViewById(R.id.nameInput);
        this.accountInput = rootView.findViewById(R.id.accountInput);
        this.birthdayInput = rootView.findViewById(R.id.birthdayInput);
        this.locationInput = rootView.findViewById(R.id.locationInput);
        this.addressInput = rootView.findViewById(R.id.addressInput);
        this.emailInput = rootView.findViewById(R.id.emailInput);
        this.mobileInput = rootView.findViewById(R.id.mobileInput);
        this.phoneInput = rootView.findViewById(R.id.phoneInput);
        this.contactTimeInput = rootView.findViewById(R.id.contactTimeInput);
        this.identityInput = rootView.findViewById(R.id.identityInput);
        this.personalityTips = rootView.findViewById(R.id.personalityTips);
        this.personalityTipsClose = rootView.findViewById(R.id.personalityTipsClose);
        this.personalityTagsInput = rootView.findViewById(R.id.personalityTagsInput);
        this.linksContainer = rootView.findViewById(R.id.linksContainer);
        this.addLinkButton = rootView.findViewById(R.id.addLinkButton);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.saveButton = rootView.findViewById(R.id.saveButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with no parent and must be a LinearLayout for the cast to succeed.
     */
    public static ResumeProfileBinding inflate(LayoutInflater inflater) {
        return new ResumeProfileBinding((LinearLayout) inflater.inflate(R.layout.resume_profile, null, false));
    }
}
