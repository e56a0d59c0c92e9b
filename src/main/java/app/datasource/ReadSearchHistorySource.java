/*
 * Restores the saved search history, a list of strings, from the "searchHistory" JSON in the
 * account preferences file.
 */
package app.datasource;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ReadSearchHistorySource<T> implements SingleOnSubscribe<ArrayList<String>> {

    public final AccountLocalDataSource accountSource;

    public ReadSearchHistorySource(
            AccountLocalDataSource accountSource) {
        super();
        this.accountSource = accountSource;
    }

    @Override
    public final void subscribe(SingleEmitter<ArrayList<String>> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        String history = AccountLocalDataSource.readString(accountSource, accountSource.sharedPreferences, "searchHistory");

        final ArrayList immutableList = new ArrayList<String>();

        // A missing entry emits a new empty list, so subscribers never receive null, and each
        // subscription gets its own list instance.
        if (history == null || history.length() == 0) {
            it.onSuccess(immutableList);

        } else {

            // SearchHistoryType carries the ArrayList<String> type, so Gson builds a list of
            // strings rather than of generic objects.
            Object parsed = accountSource.gson.fromJson(history, new SearchHistoryType().getType());

            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson<ArrayList<String>>(history)");

            ArrayList result = (ArrayList) parsed;

            it.onSuccess(result);
        }
    }
}
