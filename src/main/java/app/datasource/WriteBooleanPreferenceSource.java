/*
 * Stores one boolean under a caller-chosen key in the account preferences file, then emits the
 * whole account as loadAccount rebuilds it.
 */
package app.datasource;

import tw.com.ixralor.model.data.account.AccountData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class WriteBooleanPreferenceSource<T> implements SingleOnSubscribe<AccountData> {

    public final AccountLocalDataSource accountSource;
    public final String key;
    public final boolean value;

    public WriteBooleanPreferenceSource(
            AccountLocalDataSource accountSource,
            String key,
            boolean value) {
        super();
        this.accountSource = accountSource;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void subscribe(SingleEmitter<AccountData> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // The commit's boolean is not passed on. After the write, blockingGet runs loadAccount
        // right away on the subscribing thread.
        accountSource.sharedPreferences.edit()
                .putBoolean(key, value)
                .commit();
        // Succeeds with the account as now stored, flag included.
        it.onSuccess(accountSource.loadAccount().blockingGet());
    }
}
