/*
 * Gson-mapped top-level response that wraps ReData with result, msg and noData strings.
 */
package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName

/**
 * noData has no default, so every construction must supply it.
 */
data class ResumeBasicData(
    @SerializedName("noData")
    val noData: String,
    @SerializedName("reData")
    val reData: ReData = ReData(),
    @SerializedName("result")
    val result: String ="",
    @SerializedName("msg")
    var msg: String = ""
)
