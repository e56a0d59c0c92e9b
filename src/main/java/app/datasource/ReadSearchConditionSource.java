package app.datasource;

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

public final class ReadSearchConditionSource<T> implements k2.b.o<T> {

    public final AccountLocalDataSource accountSource;

    public ReadSearchConditionSource(
            AccountLocalDataSource accountSource) {
        super();
        this.accountSource = accountSource;
    }

    @Override
    public final void a(k2.b.m<FindJobVacanciesData> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // readString turns a missing key into "", which leads to the empty condition object below
        // instead of a parse.
        String jsonData = AccountLocalDataSource.readString(accountSource, accountSource.sharedPreferences, "searchCondition");
        FindJobVacanciesData result = new FindJobVacanciesData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097151, null);

        // Only a non-empty stored string is parsed; the parse result replaces the empty default.
        if (jsonData != null && jsonData.length() != 0) {
            Object parsed = accountSource.gson.a(jsonData, new SearchConditionType().b);
            l2.r.b.d.a(parsed, "gson.fromJson<FindJobVacanciesData>(jsonData)");
            result = (FindJobVacanciesData) parsed;
        }

        ((k2.b.u.e.d.a.a_2) it).a(result);
    }
}
