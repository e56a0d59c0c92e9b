/*
 * Gson-mapped recommendation reply with a noData string, a result string and the ResultData
 * payload.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class RecommendSkillResponse(
    @field:SerializedName("noData")
    val noData: String = "",
    @field:SerializedName("reData")
    val reData: ResultData = ResultData(),
    @field:SerializedName("result")
    val result: String = "",
)
