/*
 * Shows licenseList's groups as rows of text and value, and hands the tapped group to onItemClick.
 */
package licenseadapter

import adapter.TextRowAdapter
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The menu's licence groups; a group with a pick shows selected, a tap hands the group on. */
class LicenseAdapter : TextRowAdapter() {
    var licenseList: ArrayList<ListDataType<ListDataType<Data>>> = ArrayList()
    var selectedMap: HashMap<String, String> = HashMap()
    var onItemClick: (ListDataType<ListDataType<Data>>) -> Unit = {}

    override fun rows(): List<SearchResponseData> = licenseList.map { SearchResponseData(it.text, it.value) }

    /**
     * The group is found by value, so two groups sharing a value both follow the first one. A
     * group that is not found, or has a null list, reads as not picked.
     */
    override fun isPicked(row: SearchResponseData): Boolean =
        licenseList.firstOrNull { it.value == row.value }?.list?.any { selectedMap.containsKey(it.value) } == true

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is captured when the row is bound, so a tap hands on the group at that
        // index in licenseList.
        holder.textView.setOnClickListener { onItemClick(licenseList[position]) }
    }
}
