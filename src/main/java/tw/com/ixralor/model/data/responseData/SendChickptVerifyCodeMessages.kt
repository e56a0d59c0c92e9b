package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * mobile defaults to an empty string when no value is given.
 */
data class SendChickptVerifyCodeMessages(
    @field:b_2("mobile")
    val mobile : String = ""
)
