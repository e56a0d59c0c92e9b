/*
 * Gson-mapped reply holding reject-interview templates, which the JSON sends under the key
 * samples, plus a login flag and message.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RejectInterviewContent(
    @SerializedName("is_login")
    var isLogin: Boolean = true,
    @SerializedName("samples")
    var templates: ArrayList<RejectInterviewTemplate>,
    @SerializedName("message")
    var msg: String = ""
)
