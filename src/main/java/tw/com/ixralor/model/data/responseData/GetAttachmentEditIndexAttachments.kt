package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * total and data are independent fields; nothing here keeps total equal to data.size.
 */
data class GetAttachmentEditIndexAttachments(
    @b_2("total")
    val total: Int = 0,

    @b_2("data")
    val data: ArrayList<GetAttachmentEditIndexAttachmentsData> = arrayListOf()
)
