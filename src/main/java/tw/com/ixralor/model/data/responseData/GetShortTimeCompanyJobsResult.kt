package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.util.ArrayList

/**
 * Missing keys fall back to an empty list, empty strings or zero. Nothing ties total to data's
 * size, so the two can differ.
 */
data class GetShortTimeCompanyJobsResult(
    @JsonFieldName("data")
    val data: ArrayList<GetShortTimeCompanyJobsData> = arrayListOf(),
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("status_code")
    val statusCode: String = "",
    @JsonFieldName("total")
    val total: Int = 0
)
