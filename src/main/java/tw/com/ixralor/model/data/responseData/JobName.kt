package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * This has the same text/value pair shape as JobNameData and JobType.
 */
data class JobName(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: String = ""
)
