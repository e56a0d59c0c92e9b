package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, and viewType starts as HAS_DATA.
 */
data class SearchResponseData(
        @b_2("text")
        val text: String = "",
        @b_2("value")
        val value: String = "",
        val extTitle: String = "",
        var viewType: SearchKeywordViewType = SearchKeywordViewType.HAS_DATA
)
