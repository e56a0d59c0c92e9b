/*
 * Observes the list of recent searches and shows it in searchRecentlyList.
 */
package app.search;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;


import java.util.ArrayList;

import tw.com.ixralor.view.search.SearchActivity;

public final class RecentSearchObserver<T> implements Observer {

    public RecentSearchObserver(SearchActivity activity) {
        this.activity = activity;
    }

    public final SearchActivity activity;

    @Override
    public void onChanged(Object t) {
        // The value must be an ArrayList of strings, or the cast throws ClassCastException.
        ArrayList<String> it = (ArrayList<String>) t;
        // An empty list leaves the list view exactly as it was.
        if (it.size() > 0) {
            RecyclerView searchRecentlyList = (RecyclerView) activity.findCachedView(ViewIds.searchRecentlyList);
            Intrinsics.checkNotNullExpressionValue(searchRecentlyList, "searchRecentlyList");
            // Each non-empty update installs a new layout manager and a new adapter rather than
            // updating the old ones.
            searchRecentlyList.setLayoutManager(new LinearLayoutManager(activity));
            RecyclerView searchRecentlyList2 = (RecyclerView) activity.findCachedView(ViewIds.searchRecentlyList);
            Intrinsics.checkNotNullExpressionValue(searchRecentlyList2, "searchRecentlyList");
            RecentSearchAdapter adapter = new RecentSearchAdapter(new RecentItemSelectListener(this));
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The first row is the title row
            it.add(0, "");
            adapter.items = it;
            searchRecentlyList2.setAdapter(adapter);
        }
    }

}
