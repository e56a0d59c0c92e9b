package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * A no-argument instance reads as logged out, with empty data and message.
 */
data class ResumeInfo(
    @b_2("data")
    val data: ResumeInfoData = ResumeInfoData(),
    @b_2("is_login")
    val is_login: Boolean = false,
    @b_2("message")
    val message: String = ""
)
