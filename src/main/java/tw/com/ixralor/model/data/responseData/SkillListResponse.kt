package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * status defaults to true, and data can still be null despite its empty default.
 */
data class SkillListResponse(
    @field:b_2("status")
    val status: Boolean = true,
    @field:b_2("data")
    val data: List<SkillListData>? = emptyList()
) {
    data class SkillListData(
        @field:b_2("category_code")
        val categoryCode: String? = "",
        @field:b_2("category_name")
        val categoryName: String? = "",
        @field:b_2("skills")
        val skills: List<SkillItemData>? = emptyList()
    ){
        /**
         * Code and name may also be null.
         */
        data class SkillItemData(
            @field:b_2("code")
            val code: String? = "",
            @field:b_2("name")
            val name: String? = ""
        )
    }
}
