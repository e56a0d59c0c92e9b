/*
 * Lifecycle Observer that maps MailDetailViewModel.LoadState values onto MailContentActivity's
 * dialogs. Ordinal 0 shows the loading dialog, and 1 cancels it. Ordinal 2 cancels it and shows
 * networkErrorDialog, while 4 cancels it and leaves through DialogHelper.finishRightOut. Ordinal
 * 3, any other ordinal and a null state change nothing.
 */
package app.notification.mail;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.ui.permission.DialogHelper;
import app.mail.MailDetailViewModel;

import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class MailActionObserver<T> implements Observer {
    public final MailContentActivity activity;

    @Override
    public void onChanged(Object state) {
        MailDetailViewModel.LoadState loadState = (MailDetailViewModel.LoadState) state;
        if (loadState != null) {
            Dialog dialog;
            // Cases that show a dialog break to the shared show() call below, and the rest return
            // directly.
            switch (loadState.ordinal()) {
                case 0:
                    dialog = this.activity.getLoadingDialog();
                    break;
                case 1:
                    this.activity.getLoadingDialog().cancel();
                    return;
                case 2:
                    this.activity.getLoadingDialog().cancel();
                    dialog = this.activity.networkErrorDialog;
                    // networkErrorDialog must be assigned before state 2 arrives, or this throws
                    // an uninitialized property exception.
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkErrorDialog");
                        throw null;
                    }
                    break;
                case 4:
                    this.activity.getLoadingDialog().cancel();
                    DialogHelper.finishRightOut(this.activity);
                    return;
                default:
                    return;
            }
            dialog.show();
            return;
        }
        return;
    }

    public MailActionObserver(MailContentActivity mailContentActivity) {
        this.activity = mailContentActivity;
    }
}
