/*
 * Commits the token under "fcmToken" in the account preferences file, where loadAccount reads it,
 * and emits the commit result.
 */
package app.datasource;

import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
public final class WriteFcmTokenSource<T> implements SingleOnSubscribe<Boolean> {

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
    public final void subscribe(SingleEmitter<Boolean> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // Neither saveAccount nor ClearAccountSource touches this key, so the token survives
        // account saves and sign-out. Each subscription writes it again.
        boolean saveSuccess = accountSource.sharedPreferences.edit()
                .putString("fcmToken", fcmToken)
                .commit();
        it.onSuccess(saveSuccess);
    }
}
