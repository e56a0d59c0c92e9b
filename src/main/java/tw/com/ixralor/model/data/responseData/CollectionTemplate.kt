package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 取得列表資料時用的範本
 * */
data class CollectionTemplate<T>(
        @SerializedName("is_login")
        var isLogin: Boolean = false,
        @SerializedName("total")
        var total: Int = 0,
        @SerializedName("data")
        var data: T,
        @SerializedName("message")
        var msg: String = ""
)
