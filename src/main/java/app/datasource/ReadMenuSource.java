package app.datasource;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;

public final class ReadMenuSource<T> implements k2.b.o<T> {

    public final JsonLocalDataSource dataSource;

    public ReadMenuSource(JsonLocalDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final void a(k2.b.m<CheckAppMenu> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // A missing key falls back to "{}", so parsing sees an empty object instead of nothing.
        String jsonData = dataSource.sharedPreferences
                .getString("JsonMenu", "{}");

        CheckAppMenu result = dataSource.gson.a(jsonData, CheckAppMenu.class);

        ((k2.b.u.e.d.a.a_2) it).a(result);
    }
}
