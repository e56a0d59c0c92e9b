package app.datasource;

import tw.com.ixralor.model.data.responseData.CheckVersion;

public final class WriteCheckVersionSource<T> implements k2.b.o<T> {

    public final JsonLocalDataSource dataSource;
    public final CheckVersion version;

    public WriteCheckVersionSource(
            JsonLocalDataSource dataSource,
            CheckVersion version) {

        super();
        this.dataSource = dataSource;
        this.version = version;
    }

    @Override
    public final void a(k2.b.m<Boolean> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // The version is stored as JSON under the key the readers use. commit() writes
        // synchronously, and its success flag is emitted.
        boolean writeSuccess = dataSource.sharedPreferences.edit()
                .putString("JsonCheckVersion", dataSource.gson.a(version))
                .commit();

        ((k2.b.u.e.d.a.a_2) it).a(writeSuccess);
    }
}
