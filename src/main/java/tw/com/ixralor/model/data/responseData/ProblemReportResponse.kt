/*
 * Gson maps a problem-report reply into this: success flag, login state, and message text or
 * structured errors.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming this class, which Gson builds by
 * reflection.
 */
@Keep
data class ProblemReportResponse(
    @SerializedName("is_login") var isLogin: Boolean?,
    @SerializedName("success") var success: Boolean,
    @SerializedName("message") var message: String? = "",
    @SerializedName("messages") var messages: ProblemReportErrorMessage?
)
