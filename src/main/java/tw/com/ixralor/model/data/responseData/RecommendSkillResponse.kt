package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * noData and result default to empty strings, and reData to a default ResultData.
 */
data class RecommendSkillResponse(
    @field:b_2("noData")
    val noData: String = "",
    @field:b_2("reData")
    val reData: ResultData = ResultData(),
    @field:b_2("result")
    val result: String = "",
)
