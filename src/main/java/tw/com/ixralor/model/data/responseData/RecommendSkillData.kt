package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * type, checked and both typer fields have no annotation, unlike text and value.
 */
data class RecommendSkillData(
    @field:b_2("text")
    val text: String = "",
    @field:b_2("value")
    val value: String = "",
    var type: Int = 0,
    var checked: Boolean = false,
    var chineseTyper: String = "",
    var englishTyper: String = ""
)
