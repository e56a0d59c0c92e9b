package app.account.followingcompanies;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import l2.r.b.d;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

/**
 * The posted list is not read here; notifyDataSetChanged rebinds every row from the adapter's own
 * list without item animations.
 */
public final class FollowingAdapterObserver<T> implements h2.o.p {
    public final FollowingCompaniesActivity activity;

    public FollowingAdapterObserver(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        RecyclerView.Adapter adapter = activity.followingCompaniesAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            d.c("followingCompaniesAdapter");
            throw null;
        }
    }
}
