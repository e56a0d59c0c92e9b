package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b

/**
 * isLogin and messages may be null; message defaults to an empty string.
 */
@Keep
data class ProblemReportResponse(
    @b("is_login") var isLogin: Boolean?,
    @b("success") var success: Boolean,
    @b("message") var message: String? = "",
    @b("messages") var messages: ProblemReportErrorMessage?
)
