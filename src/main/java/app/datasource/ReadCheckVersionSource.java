package app.datasource;

import tw.com.ixralor.model.data.responseData.CheckVersion;

/**
 * 從 SharedPreferences 讀取版本資訊
 */
public final class ReadCheckVersionSource<T> implements k2.b.o<T> {

    public final JsonLocalDataSource dataSource;

    public ReadCheckVersionSource(JsonLocalDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final void a(k2.b.m<CheckVersion> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // The key "JsonCheckVersion" is shared with WriteCheckVersionSource and
        // ClearCheckVersionSource. A missing key reads as "{}".
        String jsonData = dataSource.sharedPreferences
                .getString("JsonCheckVersion", "{}");

        CheckVersion result = dataSource.gson.a(jsonData, CheckVersion.class);

        ((k2.b.u.e.d.a.a_2) it).a(result);
    }
}
