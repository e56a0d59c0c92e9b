/*
 * Gson reads and writes the attachments list under the JSON key blocks; both fields may be null.
 */
package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName

data class AttachmentsModel(
        @field:SerializedName("color")
        val color: String? = null,

        @field:SerializedName("blocks")
        val attachments: List<BlocksModel>? = null
)
