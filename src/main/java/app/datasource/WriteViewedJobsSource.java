package app.datasource;

import app.version2.ViewJobs;

/**
 * 協助寫入看過的 Jobs 資料
 */
public final class WriteViewedJobsSource<T> implements k2.b.o<T> {

    public final JsonLocalDataSource dataSource;
    public final ViewJobs viewedJobs;

    public WriteViewedJobsSource(
            JsonLocalDataSource dataSource,
            ViewJobs viewedJobs) {

        super();
        this.dataSource = dataSource;
        this.viewedJobs = viewedJobs;
    }

    @Override
    public final void a(k2.b.m<Boolean> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // The viewed jobs are stored as JSON under "ViewedJobs", the key ReadViewedJobsSource
        // reads. The commit() result is emitted.
        boolean writeSuccess = dataSource.sharedPreferences.edit()
                .putString("ViewedJobs", dataSource.gson.a(viewedJobs))
                .commit();

        ((k2.b.u.e.d.a.a_2) it).a(writeSuccess);
    }
}
