/*
 * Observer that shows the fixed connection-failed string as a blue toast on the company info
 * screen for every emission. The emitted value, even null, is never read.
 */
package app.company.listeners;

import androidx.lifecycle.Observer;

import app.ui.toast.CustomToast;
import tw.com.ixralor.R;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

public final class NetworkErrorToastConsumer<T> implements Observer {
    public final CompanyInfoActivity activity;

    @Override
    public void onChanged(Object value) {
        new CustomToast().showBlueToast(activity,
                activity.getString(R.string.networkConnectFailedMessage));
    }

    public NetworkErrorToastConsumer(CompanyInfoActivity activity) {
        this.activity = activity;
    }
}
