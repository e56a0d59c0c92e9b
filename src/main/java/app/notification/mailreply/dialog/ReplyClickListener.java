/*
 * Click handler for both labels of ReplyBottomDialog. type chooses between the listener's onGiveUp
 * and onCancel, and owner must be the ReplyBottomDialog.
 */
package app.notification.mailreply.dialog;

import android.view.View;

public final class ReplyClickListener implements View.OnClickListener {
    // 0: give up label, 1: cancel label
    public final int type;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                // A type other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            // The listener is read from the sheet at click time, so one set after wiring is still
            // reached.
            ReplyBottomDialog.ReplyDialogListener replyDialogListener = (
                    (ReplyBottomDialog)this.owner).listener;
            if (replyDialogListener != null) {
                replyDialogListener.onCancel();
                return;
            }
            return;
        } 
          
        ReplyBottomDialog.ReplyDialogListener replyDialogListener = (
                (ReplyBottomDialog)this.owner).listener;
        if (replyDialogListener != null) {
            replyDialogListener.onGiveUp();
        }
    }

    public ReplyClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
