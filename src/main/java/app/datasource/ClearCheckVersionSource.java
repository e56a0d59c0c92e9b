package app.datasource;

/**
 * 清除儲存的版本資料
 */
public final class ClearCheckVersionSource<T> implements k2.b.o<T> {

    public final JsonLocalDataSource dataSource;

    public ClearCheckVersionSource(JsonLocalDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final void a(k2.b.m<Boolean> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // Writes "{}" instead of removing the key, so ReadCheckVersionSource parses an empty
        // object rather than meeting a missing value.
        boolean clearSuccess = dataSource.sharedPreferences.edit()
                .putString("JsonCheckVersion", "{}")
                .commit();

        ((k2.b.u.e.d.a.a_2) it).a(clearSuccess);
    }
}
