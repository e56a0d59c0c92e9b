package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName as b_2

/**
 * Annotation names the list "blocks", not the property name attachments.
 */
data class AttachmentsModel(
        @field:b_2("color")
        val color: String? = null,

        @field:b_2("blocks")
        val attachments: List<BlocksModel>? = null
)
