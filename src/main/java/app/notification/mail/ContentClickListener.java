/*
 * Click handler shared by both labels of ContentBottomDialog. type picks which listener method
 * runs, and owner is the sheet whose listener field is read at click time.
 */
package app.notification.mail;

import android.view.View;

public final class ContentClickListener implements View.OnClickListener {
    // 0: confirm delete label, 1: cancel label
    public final int type;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                // Any type other than 0 or 1 throws a NullPointerException here.
                throw null;
            }

            // owner must be a ContentBottomDialog or the cast fails. Reading the field on each
            // click reaches a listener set after wiring.
            ContentBottomDialog.ContentDialogListener contentDialogListener = (
                    (ContentBottomDialog)this.owner).listener;
            if (contentDialogListener != null) {
                contentDialogListener.onCancel();
                return;
            }
            return;
        }
          
        ContentBottomDialog.ContentDialogListener contentDialogListener = (
                (ContentBottomDialog)this.owner).listener;
        if (contentDialogListener != null) {
            contentDialogListener.onConfirmDelete();
        }
    }

    public ContentClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
