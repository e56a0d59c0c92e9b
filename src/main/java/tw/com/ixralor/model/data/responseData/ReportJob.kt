/*
 * Gson-mapped reply to a job report, giving login and success flags and a message.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ReportJob(
    //有無登入
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    //是否成功
    @SerializedName("success")
    var success: Boolean = false,
    //訊息
    @SerializedName("message")
    var message: String = ""
)
