/*
 * Inflates the send_verification layout with no parent and binds its header, icon, message and
 * address texts, the resend block with its countdown text, and the send button. The constructor
 * does each lookup once, and getRoot returns the ConstraintLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/send_verification.xml: the address to verify, its send button and the resend countdown. */
public final class SendVerificationBinding {
    /**
     * Named root rather than rootView; getRoot returns it unchanged.
     */
    private final ConstraintLayout root;
    public final CustomHeader header;
    public final ImageView ivIcon;
    public final TextView tvCheckMessage;
    public final TextView tvAddress;
    /**
     * The resend block and the countdown text are separate fields, so each can be changed on its
     * own even if one sits inside the other.
     */
    public final LinearLayout llReSendBlock;
    public final TextView tvCountDown;
    public final Button btnSend;

    private SendVerificationBinding(ConstraintLayout root) {
        this.root = root;
        this.header = root.findViewById(R.id.header);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvCheckMessage = root.findViewById(R.id.tvCheckMessage);
        this.tvAddress = root.findViewById(R.id.tvAddress);
        this.llReSendBlock = root.findViewById(R.id.llReSendBlock);
        this.tvCountDown = root.findViewById(R.id.tvCountDown);
        this.btnSend = root.findViewById(R.id.btnSend);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SendVerificationBinding inflate(LayoutInflater inflater) {
        return new SendVerificationBinding((ConstraintLayout) inflater.inflate(R.layout.send_verification, null, false));
    }
}
