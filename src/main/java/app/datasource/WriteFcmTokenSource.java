package app.datasource;

public final class WriteFcmTokenSource<T> implements k2.b.o<T> {

    public final AccountLocalDataSource accountSource;
    public final String fcmToken;

    public WriteFcmTokenSource(
            AccountLocalDataSource accountSource,
            String fcmToken) {
        super();
        this.accountSource = accountSource;
        this.fcmToken = fcmToken;
    }

    @Override
    public final void a(k2.b.m<Boolean> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // Stored under "fcmToken", which loadAccount reads and ClearAccountSource leaves in place.
        accountSource.sharedPreferences.edit()
                .putString("fcmToken", fcmToken)
                .commit();
    }
}
