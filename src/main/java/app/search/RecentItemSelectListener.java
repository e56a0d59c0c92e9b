/*
 * Function the recent-search adapter calls with the tapped text. It hands the text back to the
 * search screen through SearchActivity.returnKeyWord, using the activity of the observer that
 * built it.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import tw.com.ixralor.view.search.SearchActivity;

public final class RecentItemSelectListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final RecentSearchObserver observer;

    public RecentItemSelectListener(RecentSearchObserver observer) {
        // The 1 is the Lambda's arity, matching Function1.
        super(1);
        this.observer = observer;
    }

    @Override
    public Unit invoke(String o) {
        String it = (String) o;
        if (it == null) {
            // A null text throws here before the search screen is called.
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        SearchActivity.returnKeyWord(observer.activity, it);
        return Unit.INSTANCE;
    }
}
