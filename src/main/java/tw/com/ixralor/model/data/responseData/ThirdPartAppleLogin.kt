package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The answer to an Apple login. A non-empty message is an error to show; a mid above zero is a
 * known member; else user_id is the Apple user still to verify.
 */
data class ThirdPartAppleLogin(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("m_id")
    val mid: Int = 0,
    @SerializedName("user_id")
    val user_id: String = ""
)
