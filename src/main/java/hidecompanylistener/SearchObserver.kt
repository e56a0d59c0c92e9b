package hidecompanylistener

import tw.com.ixralor.model.data.responseData.GetCompanyByKeywordsResponseData
import tw.com.ixralor.view.resumeBear.resumeSetting.hideCompany.AddHideCompanySearchActivity

/** The company search's observers: 0 the companies found (shown), 1 a message (shown as a toast). */
class SearchObserver(private val activity: AddHideCompanySearchActivity, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            0 -> activity.searchPresenter.showCompanies(value as List<GetCompanyByKeywordsResponseData>)
            1 -> if ((value as String).isNotEmpty()) activity.showToast(value)
        }
    }
}
