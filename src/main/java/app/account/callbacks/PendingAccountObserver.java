/*
 * Records the login id emitted by the LiveData as the login screen's pending login id. Null and
 * empty strings are ignored, so a previously stored id stays in place.
 */
package app.account.callbacks;

import androidx.lifecycle.Observer;
import tw.com.ixralor.view.account.subPage.LoginActivity;

public final class PendingAccountObserver<T> implements Observer {
    public final LoginActivity activity;

    public PendingAccountObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(it, "") && it != null) {
            this.activity.pendingLoginId = it;
        }
    }
}
