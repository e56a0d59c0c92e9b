/*
 * One observer body serves three of the list screen's LiveData streams, picked by case.
 */
package hidecompanylistener

import tw.com.ixralor.model.data.responseData.GetHideCompanyListData
import tw.com.ixralor.view.resumeBear.resumeSetting.hideCompany.AddHideCompanyActivity

/** The hidden-company list's observers: 0 the companies (shown), 1 a failure's message, 2 the loading flag. */
class HideCompanyObserver(private val activity: AddHideCompanyActivity, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // case must match the stream the observer is attached to, because a value of another type,
        // or null, throws on the cast. Case 1 skips empty messages, case 2 does nothing while
        // loadingDialog is null, and any other case ignores the value.
        when (case) {
            0 -> activity.presenter.showCompanies(value as List<GetHideCompanyListData>)
            1 -> if ((value as String).isNotEmpty()) activity.showToast(value)
            2 -> if (value as Boolean) activity.loadingDialog?.show() else activity.loadingDialog?.dismiss()
        }
    }
}
