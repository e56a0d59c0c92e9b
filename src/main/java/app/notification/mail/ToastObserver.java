/*
 * Observer that shows each emitted value as a blue CustomToast on MailContentActivity. The value
 * must be a String or the cast throws.
 */
package app.notification.mail;

import androidx.lifecycle.Observer;

import app.ui.toast.CustomToast;

import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class ToastObserver<T> implements Observer {
    public final MailContentActivity activity;

    @Override
    public void onChanged(Object obj) {
        new CustomToast().showBlueToast(this.activity, (String) obj);
    }

    public ToastObserver(MailContentActivity activity) {
        this.activity = activity;
    }
}
