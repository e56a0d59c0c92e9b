/*
 * Restores the saved search condition from the "searchCondition" JSON string in the account
 * preferences. It parses the string with the account Gson and the SearchConditionType token.
 */
package app.datasource;

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ReadSearchConditionSource<T> implements SingleOnSubscribe<FindJobVacanciesData> {

    public final AccountLocalDataSource accountSource;

    public ReadSearchConditionSource(
            AccountLocalDataSource accountSource) {
        super();
        this.accountSource = accountSource;
    }

    @Override
    public final void subscribe(SingleEmitter<FindJobVacanciesData> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        String jsonData = AccountLocalDataSource.readString(accountSource, accountSource.sharedPreferences, "searchCondition");
        FindJobVacanciesData result = new FindJobVacanciesData();

        // An empty string, which readString returns for a missing key, keeps the fresh
        // FindJobVacanciesData. Any other text is parsed, and a null result from Gson fails the
        // check below and reaches the Single as an error.
        if (jsonData != null && jsonData.length() != 0) {
            Object parsed = accountSource.gson.fromJson(jsonData, new SearchConditionType().getType());
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson<FindJobVacanciesData>(jsonData)");
            result = (FindJobVacanciesData) parsed;
        }

        it.onSuccess(result);
    }
}
