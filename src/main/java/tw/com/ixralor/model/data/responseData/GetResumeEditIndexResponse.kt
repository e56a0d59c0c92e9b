package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * data is non-null and defaults to an empty GetResumeEditIndexResponseData.
 */
data class GetResumeEditIndexResponse(
    @JsonFieldName("is_login")
    val isLogin :Boolean = false,

    @JsonFieldName("data")
    val data :GetResumeEditIndexResponseData = GetResumeEditIndexResponseData()
)
