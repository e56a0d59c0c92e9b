package hidecompanylistener

import android.view.View
import tw.com.ixralor.view.resumeBear.resumeSetting.hideCompany.AddHideCompanyActivity

/** The hidden-company list's buttons: 0 the search bar, 1 the search button, 2 add (all open the search), 3 back. */
class HideCompanyButtonListener(private val activity: AddHideCompanyActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            0, 1, 2 -> activity.openSearch()
            3 -> activity.onBackPressed()
        }
    }
}
