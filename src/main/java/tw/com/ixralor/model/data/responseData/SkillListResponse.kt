/*
 * Maps a JSON skill list into nested data classes, where the response holds categories and each
 * category holds its skills by code and name.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SkillListResponse(
    @field:SerializedName("status")
    val status: Boolean = true,
    @field:SerializedName("data")
    val data: List<SkillListData>? = emptyList()
) {
    data class SkillListData(
        @field:SerializedName("category_code")
        val categoryCode: String? = "",
        @field:SerializedName("category_name")
        val categoryName: String? = "",
        @field:SerializedName("skills")
        val skills: List<SkillItemData>? = emptyList()
    ){
        data class SkillItemData(
            @field:SerializedName("code")
            val code: String? = "",
            @field:SerializedName("name")
            val name: String? = ""
        )
    }
}
