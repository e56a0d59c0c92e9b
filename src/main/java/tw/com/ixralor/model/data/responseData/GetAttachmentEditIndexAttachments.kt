/*
 * Groups attachment entries with a total that is read from the JSON, not counted from data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetAttachmentEditIndexAttachments(
    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("data")
    val data: ArrayList<GetAttachmentEditIndexAttachmentsData> = arrayListOf()
)
