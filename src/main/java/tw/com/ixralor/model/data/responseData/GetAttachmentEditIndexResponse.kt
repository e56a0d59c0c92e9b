package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * With the defaults, missing keys still decode: isLogin reads false and data becomes an empty
 * GetAttachmentEditIndexData.
 */
data class GetAttachmentEditIndexResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("data")
    val data: GetAttachmentEditIndexData = GetAttachmentEditIndexData()
)
