/*
 * Mutable holder for one search-bar keyword, its checked state and position.
 */
package tw.com.ixralor.model.data.responseData

data class KeywordSearchBarItem(
    var title: String = "",
    var categoryTitle: String = "",
    var value: String = "",
    var isChecked: Boolean = false,
    var pos: Int = 0
)
