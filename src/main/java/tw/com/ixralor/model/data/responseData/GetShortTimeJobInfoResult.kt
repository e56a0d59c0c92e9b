package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

//todo檔名
//todo class命名
data class GetShortTimeJobInfoResult(
	@SerializedName("data") val data: GetShortTimeJobInfoData = GetShortTimeJobInfoData(),
	@SerializedName("is_login") val isLogin: Boolean = false,
	@SerializedName("message") val message: String = "",
	@SerializedName("message_data") val messageData: MessageData = MessageData(),
	@SerializedName("message_style") val messageStyle: String = "",
	@SerializedName("status_code") val statusCode: String = ""
)
