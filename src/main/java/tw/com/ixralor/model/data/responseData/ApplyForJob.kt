package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * @property isLogin 是否登入
 * @property isSuccess 是否應徵成功
 * @property message 訊息
 */
data class ApplyForJob(
    @SerializedName("is_login")
    var isLogin: Boolean = false,

    @SerializedName("success")
    var isSuccess: Boolean = false,

    @SerializedName("message")
    var message: String = ""
)
