package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike the student responses, messageStyle stays a raw String and one message replaces per-field
 * messages.
 */
data class SaveVehicleResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean=false,

    @JsonFieldName("message_data")
    val messageData: MessageData= MessageData(),

    @JsonFieldName("message_style")
    val messageStyle: String= "",

    @JsonFieldName("success")
    val success: Boolean=false,

    @JsonFieldName("status_code")
    val statusCode: String="",

    @JsonFieldName("message")
    val message: String=""
)
