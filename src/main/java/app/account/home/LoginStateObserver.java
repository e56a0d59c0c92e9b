/*
 * Reloads the mine-track data whenever a base response from the view model reports the user as not
 * logged in. Logged-in responses are ignored.
 */
package app.account.home;

import androidx.lifecycle.Observer;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class LoginStateObserver<T> implements Observer {
    public final AccountFragment fragment;

    @Override
    public void onChanged(Object o) {
        BaseResponse it = (BaseResponse) o;
        if (!it.isLogin()) {
            this.fragment.getMainViewModel().loadMineTrack();
        }

    }

    public LoginStateObserver(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
