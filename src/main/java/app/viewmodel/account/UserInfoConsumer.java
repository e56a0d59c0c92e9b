package app.viewmodel.account;

import tw.com.ixralor.model.data.account.AccountData;

public final class UserInfoConsumer<T> implements k2.b.t.c_2 {
    //會員資料(不顯示)
    public static final UserInfoConsumer instance = new UserInfoConsumer<>();

    /**
     * Ignores the value; loadUserInfo handles the data before subscribe.
     */
    @Override
    public void a(Object arg) {
        AccountData data = (AccountData) arg;
    }
}
