/*
 * Gson model of a reply with result, noData and msg strings and a nested reData block. The JSON
 * keys are mapped explicitly through SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SendPhoneCodeResponse(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData(),
    @SerializedName("msg")
    var msg: String = ""
) {
    /**
     * Every field has a default, so a reply without these keys yields empty strings and a
     * limitTime of 0.
     */
    data class ReData(
        @SerializedName("verify_mobile")
        var verifyMobile: String = "",
        @SerializedName("limit_time")
        var limitTime: Int = 0
    )
}
