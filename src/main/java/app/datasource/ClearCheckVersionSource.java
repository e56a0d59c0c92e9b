/*
 * Resets the stored check-version JSON in the JsonLocalDataSource file to an empty object and
 * emits whether the commit succeeded.
 */
package app.datasource;

import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
/**
 * 清除儲存的版本資料
 */
public final class ClearCheckVersionSource<T> implements SingleOnSubscribe<Boolean> {

    public final JsonLocalDataSource dataSource;

    public ClearCheckVersionSource(JsonLocalDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // Writes "{}" rather than removing the key, which matches ReadCheckVersionSource's
        // default. A later read parses a CheckVersion with unset fields either way.
        boolean clearSuccess = dataSource.sharedPreferences.edit()
                .putString("JsonCheckVersion", "{}")
                .commit();

        it.onSuccess(clearSuccess);
    }
}
