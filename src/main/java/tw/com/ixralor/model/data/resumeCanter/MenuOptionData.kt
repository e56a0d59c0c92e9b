/*
 * Holds one selectable menu option: sort order, title, selection state, key, score details and
 * display text, with sort and title given explicit Gson JSON names.
 */
package tw.com.ixralor.model.data.resumeCanter

import com.google.gson.annotations.SerializedName

data class MenuOptionData(
    @field:SerializedName("sort")
    var sort: Int = 0,
    @field:SerializedName("title")
    var title: String = "",

    // 是否被選中
    var isSelect: Boolean = false,
    var key: String = "",
    var score: String = "",
    var scoreMessage: String = "",
    // 顯示文字
    var text: String = "",
)
