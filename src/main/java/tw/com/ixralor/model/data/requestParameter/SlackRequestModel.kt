/*
 * Gson maps channel, blocks and attachments to same-named JSON keys; each defaults to null, and
 * Gson omits null fields by default.
 */
package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName

data class SlackRequestModel (
    @SerializedName("channel")
    val channel:String?=null,
    @SerializedName("blocks")
    val blocks:List<BlocksModel>?=null,
    @SerializedName("attachments")
    val attachments:List<AttachmentsModel>?=null
)
