package companysearch

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hidecompanylist.CompanyNameAdapter
import hidecompanylistener.CompanySelectListener
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetCompanyByKeywordsResponseData

/**
 * Shows the companies a keyword found; picking one tells the view. autoSearch: whether typing
 * searches by itself (else only the search button does).
 */
class CompanySearchPresenter {
    var view: CompanySelectListener? = null
    var autoSearch = true

    fun showCompanies(companies: List<GetCompanyByKeywordsResponseData>) {
        val list = (view as? Activity)?.findViewById<RecyclerView>(R.id.hideCompanyResultList) ?: return
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = CompanyNameAdapter(companies.map { it.name.text }) { position ->
            val company = companies[position]
            view?.onCompanySelected(company.name.text, company.name.value, company.toString())
        }
    }
}
