/*
 * Shows the languages of one level group. A language is marked when valueMap holds its value under
 * its type, that is, when it is that type's chosen level.
 */
package adapter

import tw.com.ixralor.model.data.responseData.LanguageLevelItem
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** A level group's languages at each level (right); a language's chosen level is marked, a tap chooses it. */
class ValueAdapter : TextRowAdapter() {
    var list: ArrayList<LanguageLevelItem> = ArrayList()
    var valueMap: HashMap<String, String> = HashMap()
    var onValueChanged: (String, String) -> Unit = { _, _ -> }

    override fun rows(): List<SearchResponseData> =
        list.map { SearchResponseData(if (valueMap[it.type] == it.value) "✓ ${it.text}" else it.text, it.value) }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = list[position]
        // Set again after the base bind, which leaves it false because isPicked is not overridden
        // here.
        holder.textView.isSelected = valueMap[item.type] == item.value
        // The adapter does not change valueMap itself. The mark moves only if onValueChanged
        // updates the map this adapter holds before the full redraw.
        holder.textView.setOnClickListener {
            onValueChanged(item.type, item.value)
            notifyDataSetChanged()
        }
    }
}
