package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so a missing attachments key yields an empty
 * GetAttachmentEditIndexAttachments.
 */
data class GetAttachmentEditIndexData(
    @JsonFieldName("attachments")
    val attachments: GetAttachmentEditIndexAttachments = GetAttachmentEditIndexAttachments()
)
