package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The answer to binding an Apple, Facebook or Google account: isLogin with mid signs the member
 * in, otherwise message is the error to show.
 */
data class ThirdPartBind(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("m_id")
    val mid: String = "",
    @SerializedName("message")
    val message: String = ""
)
