/*
 * Observes Boolean LiveData for a MailReplyActivity, where switchIndex chooses the reaction. Case
 * 0 shows the activity's loading dialog on true and cancels it on false. Case 1, on true only,
 * shows a blue success toast and then closes the screen with finishRightOut.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;
import tw.com.ixralor.R;
import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

public final class MailReplyLoadingObserver implements Observer {
    public final int switchIndex;
    public final Object activity;

    @Override
    public final void onChanged(Object it) {
        switch (switchIndex) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // loadingDialog has to be set before the first value arrives. If it is null,
                // throwUninitializedPropertyAccessException throws and the dialog is never shown
                // or cancelled.
                if (((Boolean) it).booleanValue()) {
                    Dialog dialog = ((MailReplyActivity) this.activity).loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                } else {
                    Dialog dialog2 = ((MailReplyActivity) this.activity).loadingDialog;
                    if (dialog2 != null) {
                        // cancel is used rather than dismiss. On Android this also runs the
                        // dialog's cancel listener, if one is set, before it is dismissed.
                        dialog2.cancel();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // A false value does nothing here, so the screen closes only after a true value.
                if (((Boolean) it).booleanValue()) {
                    CustomToast toast = new CustomToast();
                    MailReplyActivity mailReplyActivity = (MailReplyActivity) this.activity;
                    String string = ((MailReplyActivity) this.activity).getString(R.string.notificationMailReplySuccess);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.notificationMailReplySuccess)");
                    // The toast uses the activity as its context and is shown before
                    // finishRightOut closes that activity.
                    toast.showBlueToast(mailReplyActivity,string);
                    DialogHelper.finishRightOut((MailReplyActivity) this.activity);
                    break;
                }
                break;
            default:
                throw null;
        }
    }

    public MailReplyLoadingObserver(int switchIndex, Object activity) {
        this.switchIndex = switchIndex;
        this.activity = activity;
    }
}
