package licenseadapter

import adapter.TextRowAdapter
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The picks as tags; a tap hands the tag's value on (to drop it). */
class TagAdapter : TextRowAdapter() {
    var selectedMap: HashMap<String, String> = HashMap()
    var onItemClick: (String) -> Unit = {}

    override fun rows(): List<SearchResponseData> = selectedMap.map { SearchResponseData(it.value, it.key) }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        val value = rows()[position].value
        holder.textView.setOnClickListener { onItemClick(value) }
    }
}
