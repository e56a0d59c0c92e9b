package app.search;

import l2.n;

import tw.com.ixralor.view.search.SearchActivity;

/**
 * Callback for a tapped recent search. It hands the text back to SearchActivity through
 * returnKeyWord.
 */
public final class RecentItemSelectListener extends l2.r.b.e implements l2.r.a.b<String, n> {
    public final RecentSearchObserver observer;

    public RecentItemSelectListener(RecentSearchObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public Object a(Object o) {
        String it = (String) o;
        // A null text is rejected before returnKeyWord is called.
        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        }
        SearchActivity.returnKeyWord(observer.activity, it);
        return n.a;
    }
}
