/*
 * Opens the sample pick dialog when the pick layout is tapped, reaching the activity through its
 * ReplyContentObserver.
 */
package app.notification.mailreply.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener implements View.OnClickListener {
    public final ReplyContentObserver observer;

    @Override
    public final void onClick(View view) { 
        Dialog dialog = this.observer.activity.pickDialog;
        if (dialog != null) {
            dialog.show();
        } else {
            // ReplyContentObserver assigns pickDialog before it attaches this listener. If
            // pickDialog is unassigned, the tap throws.
            Intrinsics.throwUninitializedPropertyAccessException("pickDialog");
            throw null;
        }
    }

    public PickerClickListener(ReplyContentObserver observer) {
        this.observer = observer;
    }
}
