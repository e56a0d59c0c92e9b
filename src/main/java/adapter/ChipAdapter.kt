package adapter

import callback.OnSearchResultItemSelected
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The picked entries as chips; a tap on one hands it back (the host removes it). */
class ChipAdapter : TextRowAdapter() {
    var selectedMap: ArrayList<SearchResponseData> = ArrayList()
    var onSearchResultItemSelected: OnSearchResultItemSelected?
        get() = onItemSelectedListener
        set(value) { onItemSelectedListener = value }

    override fun rows(): List<SearchResponseData> = selectedMap
}
