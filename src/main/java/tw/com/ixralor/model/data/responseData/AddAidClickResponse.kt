package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * 廣告點擊
 **/
data class AddAidClickResponse(
    @b_2("success")
    var success: Boolean = false,

    @b_2("a_id")
    var aId: Int? = null
)
