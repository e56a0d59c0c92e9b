package tw.com.ixralor.model.data.responseData

import json.JobDescriptionReData
import annotations.ApiField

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
