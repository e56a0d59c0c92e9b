/*
 * Holds the attachments section of an attachment edit index reply, defaulting to an empty
 * attachments object when the key is absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetAttachmentEditIndexData(
    @SerializedName("attachments")
    val attachments: GetAttachmentEditIndexAttachments = GetAttachmentEditIndexAttachments()
)
