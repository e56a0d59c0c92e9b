/*
 * Carries the result of sending a reply: the login state, a success flag and a message.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MailReply(
        @SerializedName("is_login")
        var isLogin:Boolean=false,
        @SerializedName("success")
        var isSuccess:Boolean=false,
        @SerializedName("message")
        var message:String="")
