/*
 * Click listener for the mail-content screen: kind 0 closes the activity through
 * DialogHelper.finishRightOut, and kind 1 shows a popup menu.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import app.ui.permission.DialogHelper;
import kotlin.jvm.internal.Ref;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class MailContentClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * Cast differently per kind, so each kind must be paired with the matching object; the menu is
     * read from the reference at click time, so one stored there after construction is still
     * shown.
     */
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogHelper.finishRightOut((MailContentActivity)this.activity);
                return;

            case 1:
                // here the held object is a reference wrapping the popup menu
                ((PopupMenu)((Ref.ObjectRef)this.activity).element).show();
                return;

            default:
                throw null;
        }
    }

    public MailContentClickListener2(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
