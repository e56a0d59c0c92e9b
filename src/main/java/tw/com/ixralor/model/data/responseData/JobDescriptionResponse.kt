/*
 * Wraps result and noData strings around a ReData type reused from
 * GetJobDescriptionEditDataResponse, which has no default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobDescriptionResponse(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: GetJobDescriptionEditDataResponse.ReData
)
