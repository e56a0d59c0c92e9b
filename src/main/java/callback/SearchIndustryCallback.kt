package callback

import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType

/** What the search picker's group and entry lists call back on their screen. */
interface SearchIndustryCallback {
    fun onTitleChanged(i: Int, data: ArrayList<ListDataType<Data>>)

    fun showToast(message: String)

    fun onItemClicked(data: ArrayList<ListDataType<Data>>, itemPosition: Int, groupPosition: Int)

    /** True when the screen's limit of picks is reached (and it has said so). */
    fun checkSelectionLimit(): Boolean
}
