package app.datasource;

public final class WriteDeviceIdSource<T> implements k2.b.o<T> {

    public final AccountLocalDataSource accountSource;
    public final String deviceId;

    public WriteDeviceIdSource(
            AccountLocalDataSource accountSource,
            String deviceId) {
        super();
        this.accountSource = accountSource;
        this.deviceId = deviceId;
    }

    @Override
    public final void a(k2.b.m<Boolean> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // Stored under "deviceId", which loadAccount reads and ClearAccountSource leaves in place.
        accountSource.sharedPreferences.edit()
                .putString("deviceId", deviceId)
                .commit();

    }
}
