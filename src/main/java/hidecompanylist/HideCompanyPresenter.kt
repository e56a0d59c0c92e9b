/*
 * Maps the hidden-company data to their text values and shows them, without tap handling, in the
 * view's list.
 */
package hidecompanylist

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hidecompanylistener.HideCompanyView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetHideCompanyListData

/** Shows the member's hidden companies (their names) in its screen's list. */
class HideCompanyPresenter {
    var view: HideCompanyView? = null

    fun showCompanies(companies: List<GetHideCompanyListData>) {
        // Works only when view is an Activity holding hideCompanyList; otherwise it returns
        // without doing anything, for example while view is still null.
        val list = (view as? Activity)?.findViewById<RecyclerView>(R.id.hideCompanyList) ?: return
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context)
        // Each call replaces the old adapter with a new one, and the null onPick leaves the rows
        // untappable.
        list.adapter = CompanyNameAdapter(companies.map { it.text }, null)
    }
}
