/*
 * Commits the device id under "deviceId" in the account preferences file, where loadAccount reads
 * it, and emits the commit result.
 */
package app.datasource;

import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
public final class WriteDeviceIdSource<T> implements SingleOnSubscribe<Boolean> {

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
    public final void subscribe(SingleEmitter<Boolean> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // Neither saveAccount nor ClearAccountSource touches this key, so the stored id survives
        // account saves and sign-out. Each subscription writes it again.
        boolean saveSuccess = accountSource.sharedPreferences.edit()
                .putString("deviceId", deviceId)
                .commit();
        it.onSuccess(saveSuccess);

    }
}
