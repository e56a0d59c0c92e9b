package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * 廣告計數
 */
data class AdImpressionCountResponse(
    @b_2("success")
    var success: Boolean = false
)
