/*
 * Loads the viewed-jobs record from the "ViewedJobs" JSON entry of the JsonLocalDataSource file,
 * the same entry WriteViewedJobsSource writes.
 */
package app.datasource;

import app.version2.ViewJobs;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * 從 SharedPreferences 讀取看過的 Jobs 資料
 */
public final class ReadViewedJobsSource<T> implements SingleOnSubscribe<ViewJobs> {

    public final JsonLocalDataSource dataSource;

    public ReadViewedJobsSource(JsonLocalDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final void subscribe(SingleEmitter<ViewJobs> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // An absent entry reads as "{}", so a first read gives a ViewJobs with unset fields, not
        // null. Malformed JSON becomes an error on the Single.
        String jsonData = dataSource.sharedPreferences
                .getString("ViewedJobs", "{}");

        ViewJobs result = dataSource.gson.fromJson(jsonData, ViewJobs.class);

        it.onSuccess(result);
    }
}
