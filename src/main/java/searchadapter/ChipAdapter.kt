package searchadapter

import adapter.TextRowAdapter
import callback.OnSearchResultItemSelected
import listener.OptionSelectListener
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The picked options as chips; a tap hands one back to the listener (which drops it). */
open class ChipAdapter : TextRowAdapter() {
    var items: ArrayList<SearchResponseData> = ArrayList()
    var listener: OptionSelectListener? = null

    init {
        onItemSelectedListener = object : OnSearchResultItemSelected {
            override fun onItemSelected(value: String, text: String) {
                listener?.onOptionSelected(value, text)
            }
        }
    }

    override fun rows(): List<SearchResponseData> = items
}
