package app.datasource;

import app.version2.ViewJobs;

/**
 * 從 SharedPreferences 讀取看過的 Jobs 資料
 */
public final class ReadViewedJobsSource<T> implements k2.b.o<T> {

    public final JsonLocalDataSource dataSource;

    public ReadViewedJobsSource(JsonLocalDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final void a(k2.b.m<ViewJobs> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // The key "ViewedJobs" must match WriteViewedJobsSource. A missing key reads as "{}".
        String jsonData = dataSource.sharedPreferences
                .getString("ViewedJobs", "{}");

        ViewJobs result = dataSource.gson.a(jsonData, ViewJobs.class);

        ((k2.b.u.e.d.a.a_2) it).a(result);
    }
}
