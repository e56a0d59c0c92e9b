/*
 * Wraps the mobile number found under the "mobile" key, empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SendChickptVerifyCodeMessages(
    @field:SerializedName("mobile")
    val mobile : String = ""
)
