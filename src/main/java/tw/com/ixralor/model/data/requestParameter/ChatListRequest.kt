/*
 * Read-only request whose keyword, filter and paging values are all strings defaulting to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class ChatListRequest(
    val keyword: String = "",
    val filterType: String = "",
    val page: String = "",
    val perPage: String = ""
)
