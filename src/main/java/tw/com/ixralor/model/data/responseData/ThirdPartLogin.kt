package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The answer to a Facebook or Google login. A non-empty message is an error to show; otherwise
 * isLogin with mid signs the member in.
 */
data class ThirdPartLogin(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("m_id")
    val mid: String = "",
    @SerializedName("message")
    val message: String? = ""
)
