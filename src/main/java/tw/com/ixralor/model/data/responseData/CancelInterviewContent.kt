/*
 * Wraps a list of cancel-interview templates, read from the JSON key "samples", with login state
 * and message.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CancelInterviewContent(
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    @SerializedName("samples")
    var templates: ArrayList<CancelInterviewTemplate>,
    @SerializedName("message")
    var msg: String = ""
)
