/*
 * Observer for the company info screen that shows each non-null String as a blue CustomToast. Null
 * emissions are skipped, and a value that is not a String fails the cast with ClassCastException.
 */
package app.company.listeners;

import androidx.lifecycle.Observer;

import app.ui.toast.CustomToast;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

public final class MessageToastConsumer<T> implements Observer {
    public final CompanyInfoActivity activity;

    @Override
    public void onChanged(Object value) {
        String nullableMessage = (String) value;
        if (nullableMessage != null) {
            new CustomToast().showBlueToast(activity, nullableMessage);
        }
    }

    public MessageToastConsumer(CompanyInfoActivity activity) {
        this.activity = activity;
    }
}
