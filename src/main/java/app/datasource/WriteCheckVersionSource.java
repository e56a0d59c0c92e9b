/*
 * Serializes a CheckVersion to JSON with the shared Gson and commits it under "JsonCheckVersion".
 * ReadCheckVersionSource parses this entry and ClearCheckVersionSource resets it to "{}".
 */
package app.datasource;

import tw.com.ixralor.model.data.responseData.CheckVersion;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class WriteCheckVersionSource<T> implements SingleOnSubscribe<Boolean> {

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
    public final void subscribe(SingleEmitter<Boolean> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // commit writes synchronously on the subscribing thread, and the Single emits its true or
        // false rather than an error.
        boolean writeSuccess = dataSource.sharedPreferences.edit()
                .putString("JsonCheckVersion", dataSource.gson.toJson(version))
                .commit();

        it.onSuccess(writeSuccess);
    }
}
