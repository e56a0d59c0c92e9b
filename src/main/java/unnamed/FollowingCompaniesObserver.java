/*
 * Reacts to two LiveData streams of the following-companies screen, chosen by actionType. Stream 0
 * carries a login flag and shows a not-logged-in toast when it is false. Stream 1 carries an
 * empty-list flag and switches between the no-data view and the folders and list.
 */
package unnamed;

import androidx.lifecycle.Observer;
import android.app.Activity;

import app.ui.toast.CustomToast;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class FollowingCompaniesObserver<T> implements Observer {
    public final int actionType;
    public final Object activity;

    @Override
    public final void onChanged(Object value) {
        switch(this.actionType) {
            case 0:
                // Unboxing means a null value throws a NullPointerException here, as it does in
                // case 1.
                if (!(Boolean)value) {
                    CustomToast toast = new CustomToast();
                    Activity companiesActivity = (FollowingCompaniesActivity)this.activity;
                    String message = companiesActivity.getString(R.string.notLoginToastMessage);
                    toast.showBlueToast(companiesActivity, message);
                }
                break;
            case 1:
                Boolean empty = (Boolean)value;
                // When the list is empty, the folders and list are hidden and then the no-data
                // view is shown; otherwise only showFoldersAndList runs.
                if (empty) {
                    FollowingCompaniesActivity.hideFoldersAndList((FollowingCompaniesActivity)this.activity);
                    FollowingCompaniesActivity.showNoData((FollowingCompaniesActivity)this.activity);
                } else {
                    FollowingCompaniesActivity.showFoldersAndList((FollowingCompaniesActivity)this.activity);
                }
                break;
            default:
                throw null;
        }

    }

    public FollowingCompaniesObserver(int actionType, Object activity) {
        this.actionType = actionType;
        this.activity = activity;
    }
}
