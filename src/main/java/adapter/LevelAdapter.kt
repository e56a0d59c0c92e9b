/*
 * Turns each level group into a row carrying the group's value. The group whose value equals
 * selectedValue gets a leading arrow and the selected state.
 */
package adapter

import tw.com.ixralor.model.data.responseData.LanguageLevelItem
import tw.com.ixralor.model.data.responseData.ListDataType
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The language page's level groups (left); the shown one is selected, a tap hands the group on. */
class LevelAdapter : TextRowAdapter() {
    var list: ArrayList<ListDataType<LanguageLevelItem>> = ArrayList()
    var selectedValue = ""
    var valueMap: HashMap<String, String> = HashMap()
    var onItemClick: (ListDataType<LanguageLevelItem>) -> Unit = {}

    fun setValue(values: HashMap<String, String>) {
        valueMap = values
    }

    override fun rows(): List<SearchResponseData> =
        list.map { SearchResponseData(if (it.value == selectedValue) "▸ ${it.text}" else it.text, it.value) }

    override fun isPicked(row: SearchResponseData): Boolean = row.value == selectedValue

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This replaces the base click handler, so a tap goes to onItemClick with the group at the
        // bound position, not to onItemSelectedListener. The adapter never sets selectedValue, so
        // the host must update it and refresh for the mark to move.
        holder.textView.setOnClickListener { onItemClick(list[position]) }
    }
}
