/*
 * Observes the list page's company data and rebuilds its RecyclerView's adapter for each new
 * value, storing that adapter on the activity.
 */
package hidecompany;

import java.util.List;

import adapter.HideCompanyAdapter;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.GetHideCompanyListData;
import tw.com.ixralor.view.resumeCenter.Page.HideCompany.AddHideCompanyActivity;

/** The older list page's companies: shown in its list, each row with its delete. */
public final class HideListObserver<T> implements Observer<T> {
    private final AddHideCompanyActivity activity;

    public HideListObserver(AddHideCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(T value) {
        RecyclerView list = (RecyclerView) activity.findCachedViewById(R.id.hideCompanyList);
        // The layout manager is set only once; later updates keep it and swap only the adapter.
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity));
        }
        // A new adapter is built for each value and kept in the activity's listAdapter field as
        // well as attached to the list, so the activity holds the adapter currently shown.
        activity.listAdapter = new HideCompanyAdapter(activity, (List<GetHideCompanyListData>) value);
        list.setAdapter(activity.listAdapter);
    }
}
