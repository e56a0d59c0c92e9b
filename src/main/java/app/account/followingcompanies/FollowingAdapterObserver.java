/*
 * Observer that, on every change, makes the activity's companies adapter redraw all rows from the
 * list that adapter holds. The incoming value is cast to ArrayList, so any other type fails here.
 */
package app.account.followingcompanies;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class FollowingAdapterObserver<T> implements Observer {
    public final FollowingCompaniesActivity activity;

    public FollowingAdapterObserver(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        RecyclerView.Adapter adapter = activity.companiesAdapter;
        // The activity's companies adapter must be assigned before the first change arrives, or an
        // uninitialised-property exception is thrown.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("followingCompaniesAdapter");
            throw null;
        }
    }
}
