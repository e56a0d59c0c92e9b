/*
 * Tags a search keyword entry as empty (0) or holding data (1).
 */
package tw.com.ixralor.model.data.responseData

enum class SearchKeywordViewType(var value: Int) {
    EMPTY(0), HAS_DATA(1)
}
