/*
 * Puts each new batch of keyword results into the search page's single shared adapter, attaching
 * that adapter to the list the first time a value arrives.
 */
package hidecompany;

import java.util.List;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.GetCompanyByKeywordsResponseData;
import tw.com.ixralor.view.resumeCenter.Page.HideCompany.AddHideCompanySearchActivity;

/** The companies a keyword found: shown in the search page's list through its adapter. */
public final class SearchResultObserver<T> implements Observer<T> {
    private final AddHideCompanySearchActivity activity;

    public SearchResultObserver(AddHideCompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(T value) {
        RecyclerView list = (RecyclerView) activity.findCachedViewById(R.id.hideCompanySearchList);
        // A list without an adapter is set up once with a linear layout manager and the activity's
        // search adapter; later values reuse both.
        if (list.getAdapter() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(AddHideCompanySearchActivity.getSearchAdapter(activity));
        }
        // Every value, the first one included, replaces the shared adapter's companies through
        // setCompanies. This is unlike the list page's observer, which builds a new adapter each
        // time.
        AddHideCompanySearchActivity.getSearchAdapter(activity).setCompanies((List<GetCompanyByKeywordsResponseData>) value);
    }
}
