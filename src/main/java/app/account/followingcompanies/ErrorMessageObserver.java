/*
 * LiveData observer that shows each non-null String it receives as a blue toast over the held
 * activity. A null value shows nothing, and any non-String value makes the cast fail.
 */
package app.account.followingcompanies;

import androidx.lifecycle.Observer;
import app.ui.toast.CustomToast;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class ErrorMessageObserver<T> implements Observer {
    public final FollowingCompaniesActivity activity;

    public ErrorMessageObserver(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        String str = (String) obj;
        if (str != null) {
            new CustomToast().showBlueToast(activity, str);
        }
    }
}
