package app.datasource;

import java.util.ArrayList;

public final class ReadSearchHistorySource<T> implements k2.b.o<T> {

    public final AccountLocalDataSource accountSource;

    public ReadSearchHistorySource(
            AccountLocalDataSource accountSource) {
        super();
        this.accountSource = accountSource;
    }

    @Override
    public final void a(k2.b.m<ArrayList<String>> it) {

        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }

        // The history is stored as a JSON array of strings; a missing key reads as "".
        String history = AccountLocalDataSource.readString(accountSource, accountSource.sharedPreferences, "searchHistory");

        final ArrayList immutableList = new ArrayList<String>();

        // No stored history emits a new empty list, never null.
        if (history == null || history.length() == 0) {
            ((k2.b.u.e.d.a.a_2) it).a(immutableList);

        } else {

            Object parsed = accountSource.gson.a(history, new SearchHistoryType().b);

            l2.r.b.d.a(parsed, "gson.fromJson<ArrayList<String>>(history)");

            ArrayList result = (ArrayList) parsed;

            ((k2.b.u.e.d.a.a_2) it).a(result);
        }
    }
}
