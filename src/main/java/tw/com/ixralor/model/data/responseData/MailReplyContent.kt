/*
 * Holds reply content: a login flag, a list of Sample entries and a message, read by Gson.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class MailReplyContent(
        @SerializedName("is_login")
        var isLogin:Boolean=false,
        @SerializedName("samples")
        var samples:ArrayList<Sample>,
        @SerializedName("message")
        var message:String="")
