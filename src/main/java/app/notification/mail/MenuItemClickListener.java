/*
 * Handles taps in MailContentActivity's popup menu. The home item is only logged. The delete item
 * is logged and opens the activity's helper dialog under the tag "Dialog". Any other item id is
 * left unhandled.
 */
package app.notification.mail;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import android.view.MenuItem;
import android.widget.PopupMenu;

import tw.com.ixralor.R;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MailContentActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        switch (it.getItemId()) {
            case R.id.item_back_home_page:
                Timber.d("go to home page", new Object[0]);
                return true;
            case R.id.item_delete_mail:
                Timber.d("delete mail", new Object[0]);
                this.activity.helper.show(this.activity.getSupportFragmentManager(), "Dialog");
                return true;
            default:
                // Returning false leaves unlisted ids for other handlers, while the two listed ids
                // report the tap as consumed.
                return false;
        }
    }

   public MenuItemClickListener(MailContentActivity activity) {
        this.activity = activity;
    }
}
