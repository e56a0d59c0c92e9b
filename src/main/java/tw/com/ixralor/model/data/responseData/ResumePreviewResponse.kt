/*
 * Maps a resume preview reply, keeping reData as a raw JsonObject to be parsed later.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Only reData lacks a default, so it must always be passed.
 */
data class ResumePreviewResponse(
    @SerializedName("result")
    var result: String = "",

    @SerializedName("noData")
    var noData: String = "",

    @SerializedName("msg")
    var message: String = "",

    @SerializedName("reData")
    var reData: JsonObject

)
