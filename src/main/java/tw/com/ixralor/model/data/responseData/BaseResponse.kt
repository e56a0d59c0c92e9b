package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * success、msg、login資料
 *
 * @property isLogin 是否登入
 * @property success 是否成功返回
 * @property message 返回訊息
 */
@Keep
data class BaseResponse(
    @SerializedName("is_login")
    var isLogin: Boolean,
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String? = ""
)
