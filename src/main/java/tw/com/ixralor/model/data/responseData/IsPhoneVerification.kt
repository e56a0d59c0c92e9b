package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

//認證電話資料
data class IsPhoneVerification(

        @SerializedName("is_login")
        var isLogin: Boolean = false,

        @SerializedName("m_id")
        var mid: String = "",

        @SerializedName("message")
        var msg: String = "",

        var registSource: RegistSource = RegistSource.NORMAL
)
