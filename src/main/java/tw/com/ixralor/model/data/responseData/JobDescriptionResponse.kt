package tw.com.ixralor.model.data.responseData

import tw.com.ixralor.model.data.responseData.GetJobDescriptionEditDataResponse.ReData as JobDescriptionReData
import com.google.gson.annotations.SerializedName as ApiField

/**
 * reData has no default, so every instance must be given one.
 */
data class JobDescriptionResponse(
    @ApiField("result")
    var result: String = "",
    @ApiField("noData")
    var noData: String = "",
    @ApiField("reData")
    var reData: JobDescriptionReData
)
