/*
 * Wraps the attachment edit index payload with a login flag; missing keys fall back to false and
 * an empty data object.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetAttachmentEditIndexResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: GetAttachmentEditIndexData = GetAttachmentEditIndexData()
)
