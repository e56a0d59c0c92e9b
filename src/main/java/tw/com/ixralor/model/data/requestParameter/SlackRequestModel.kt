package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName as b_2

/**
 * Channel, blocks and attachments all default to null, so any may be left out.
 */
data class SlackRequestModel (
    @b_2("channel")
    val channel:String?=null,
    @b_2("blocks")
    val blocks:List<BlocksModel>?=null,
    @b_2("attachments")
    val attachments:List<AttachmentsModel>?=null
)
