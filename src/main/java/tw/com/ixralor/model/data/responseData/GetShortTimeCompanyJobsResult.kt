/*
 * Holds a job-list response: the parsed job items, plus the status code, message fields and login
 * flag sent with them. total comes from its own key rather than being counted from data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * data is a mutable java.util.ArrayList, so callers can add, remove or reorder items after
 * parsing.
 */
data class GetShortTimeCompanyJobsResult(
    @SerializedName("data")
    val data: ArrayList<GetShortTimeCompanyJobsData> = arrayListOf(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("total")
    val total: Int = 0
)
