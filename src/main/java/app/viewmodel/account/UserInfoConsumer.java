/*
 * Shared consumer that accepts account data and discards it; loadUserInfo handles the data in its
 * doOnSuccess step before this runs.
 */
package app.viewmodel.account;

import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.account.AccountData;

public final class UserInfoConsumer<T> implements Consumer {
    //會員資料(不顯示)
    public static final UserInfoConsumer instance = new UserInfoConsumer<>();

    /**
     * The cast throws ClassCastException for any value that is not AccountData.
     */
    @Override
    public void accept(Object arg) {
        AccountData data = (AccountData) arg;
    }
}
