/*
 * One skill suggestion, where Gson fills text and value and the other fields are set locally.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class RecommendSkillData(
    @field:SerializedName("text")
    val text: String = "",
    @field:SerializedName("value")
    val value: String = "",
    var type: Int = 0,
    var checked: Boolean = false,
    var chineseTyper: String = "",
    var englishTyper: String = ""
)
