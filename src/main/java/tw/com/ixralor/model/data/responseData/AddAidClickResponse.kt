package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 廣告點擊
 **/
data class AddAidClickResponse(
    @SerializedName("success")
    var success: Boolean = false,

    @SerializedName("a_id")
    var aId: Int? = null
)
