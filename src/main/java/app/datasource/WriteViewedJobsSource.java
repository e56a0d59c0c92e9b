/*
 * Serializes the ViewJobs record with the JsonLocalDataSource Gson and commits it under
 * "ViewedJobs", replacing any earlier value, for ReadViewedJobsSource to parse back.
 */
package app.datasource;

import app.version2.ViewJobs;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * 協助寫入看過的 Jobs 資料
 */
public final class WriteViewedJobsSource<T> implements SingleOnSubscribe<Boolean> {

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
    public final void subscribe(SingleEmitter<Boolean> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // The write happens on each subscription, not at construction, and the Single emits
        // commit's boolean instead of failing on a disk error.
        boolean writeSuccess = dataSource.sharedPreferences.edit()
                .putString("ViewedJobs", dataSource.gson.toJson(viewedJobs))
                .commit();

        it.onSuccess(writeSuccess);
    }
}
