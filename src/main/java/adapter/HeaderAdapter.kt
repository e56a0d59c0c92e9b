package adapter

import callback.OnSearchResultItemSelected
import tw.com.ixralor.model.data.responseData.SearchKeywordViewType
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The selection summary: the picks under the title; an EMPTY row reads as the title alone. */
class HeaderAdapter : TextRowAdapter() {
    var title: String = ""
    var headers: ArrayList<SearchResponseData> = ArrayList()
    var onSearchResultItemSelected: OnSearchResultItemSelected?
        get() = onItemSelectedListener
        set(value) { onItemSelectedListener = value }

    override fun rows(): List<SearchResponseData> =
        headers.map { if (it.viewType == SearchKeywordViewType.EMPTY) SearchResponseData(title) else it }
}
