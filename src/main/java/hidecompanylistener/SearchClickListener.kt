/*
 * Handles the company search page's two buttons, picked by case.
 */
package hidecompanylistener

import android.view.View
import tw.com.ixralor.view.resumeBear.resumeSetting.hideCompany.AddHideCompanySearchActivity

/** The company search's buttons: 0 back, 1 search (a keyword of 2 characters or more). */
class SearchClickListener(private val activity: AddHideCompanySearchActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            0 -> activity.onBackPressed()
            1 -> {
                // The input is trimmed before the length check, so " a " shows the toast, while
                // "ab" starts a search through the view model. Cases other than 0 and 1 do
                // nothing.
                val keyword = activity.binding.searchInput.text.toString().trim()
                if (keyword.length < 2) activity.showToast("輸入2個字以上公司關鍵字唷！")
                else activity.viewModel.search(keyword)
            }
        }
    }
}
