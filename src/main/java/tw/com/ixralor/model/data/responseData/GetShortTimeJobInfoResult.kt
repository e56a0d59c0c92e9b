package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

//todo檔名
//todo class命名
data class GetShortTimeJobInfoResult(
	@JsonFieldName("data") val data: GetShortTimeJobInfoData = GetShortTimeJobInfoData(),
	@JsonFieldName("is_login") val isLogin: Boolean = false,
	@JsonFieldName("message") val message: String = "",
	@JsonFieldName("message_data") val messageData: MessageData = MessageData(),
	@JsonFieldName("message_style") val messageStyle: String = "",
	@JsonFieldName("status_code") val statusCode: String = ""
)
