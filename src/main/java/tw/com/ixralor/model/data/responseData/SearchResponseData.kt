/*
 * Holds one search keyword entry parsed with Gson; viewType defaults to HAS_DATA and, being
 * mutable, can be switched to EMPTY.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SearchResponseData(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = "",
        val extTitle: String = "",
        var viewType: SearchKeywordViewType = SearchKeywordViewType.HAS_DATA
)
