/*
 * Gson maps the response envelope here: the company profile payload plus status and message
 * fields.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, the class gets a no-argument constructor, so a missing data key
 * yields an empty profile.
 */
data class GetShortTimeCompanyInfoResult(
    @SerializedName("data")
    val `data`: GetShortTimeCompanyInfoData = GetShortTimeCompanyInfoData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("status_code")
    val statusCode: String = ""
)
