package searchadapter

import tw.com.ixralor.model.data.responseData.SearchKeywordViewType
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The picks under a title; an EMPTY row reads as the title alone. */
class ResultAdapter : ChipAdapter() {
    var title: String = ""

    override fun rows(): List<SearchResponseData> =
        items.map { if (it.viewType == SearchKeywordViewType.EMPTY) SearchResponseData(title) else it }
}
