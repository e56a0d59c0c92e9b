/*
 * Each found option becomes a row whose text gets a "✓ " prefix when its value is a key of
 * selectedMap.
 */
package licenseadapter

import adapter.TextRowAdapter
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The options found by the search; picked ones are marked, a tap hands the option on. */
class OptionAdapter : TextRowAdapter() {
    var items: ArrayList<Data> = ArrayList()
    var selectedMap: HashMap<String, String> = HashMap()
    var onItemClick: (Data) -> Unit = {}

    override fun rows(): List<SearchResponseData> =
        items.map { SearchResponseData(if (selectedMap.containsKey(it.value)) "✓ ${it.text}" else it.text, it.value) }

    override fun isPicked(row: SearchResponseData): Boolean = selectedMap.containsKey(row.value)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The index from binding picks the option, so a tap hands on the Data at that position in
        // items.
        holder.textView.setOnClickListener { onItemClick(items[position]) }
    }
}
