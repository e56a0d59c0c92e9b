package app.datasource;

import tw.com.ixralor.model.data.account.AccountData;

public final class WriteBooleanPreferenceSource<T> implements k2.b.o<T> {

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
    public final void a(k2.b.m<AccountData> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // The key is written as given, so it must match the reader's spelling, for example
        // "matchLetter" or "IS_SHOW_RESUME_GUIDE".
        accountSource.sharedPreferences.edit()
                .putBoolean(key, value)
                .commit();
    }
}
