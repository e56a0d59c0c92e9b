/*
 * Loads the stored CheckAppMenu from the "JsonMenu" entry of the JsonLocalDataSource file and
 * emits it on each subscription.
 */
package app.datasource;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ReadMenuSource<T> implements SingleOnSubscribe<CheckAppMenu> {

    public final JsonLocalDataSource dataSource;

    public ReadMenuSource(JsonLocalDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final void subscribe(SingleEmitter<CheckAppMenu> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // A missing entry reads as "{}", giving a CheckAppMenu with unset fields rather than null.
        // Invalid JSON surfaces as an error on the Single.
        String jsonData = dataSource.sharedPreferences
                .getString("JsonMenu", "{}");

        CheckAppMenu result = dataSource.gson.fromJson(jsonData, CheckAppMenu.class);

        it.onSuccess(result);
    }
}
