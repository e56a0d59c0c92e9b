/*
 * Loads the stored CheckVersion from the JsonLocalDataSource file on each subscription, parsing
 * its JSON with the shared Gson.
 */
package app.datasource;

import tw.com.ixralor.model.data.responseData.CheckVersion;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * 從 SharedPreferences 讀取版本資訊
 */
public final class ReadCheckVersionSource<T> implements SingleOnSubscribe<CheckVersion> {

    public final JsonLocalDataSource dataSource;

    public ReadCheckVersionSource(JsonLocalDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final void subscribe(SingleEmitter<CheckVersion> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // An absent key falls back to "{}", so a fresh install yields a CheckVersion with unset
        // fields instead of null. Malformed JSON makes Gson throw, and Single.create routes that
        // to onError.
        String jsonData = dataSource.sharedPreferences
                .getString("JsonCheckVersion", "{}");

        CheckVersion result = dataSource.gson.fromJson(jsonData, CheckVersion.class);

        it.onSuccess(result);
    }
}
