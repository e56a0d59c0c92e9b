package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 廣告計數
 */
data class AdImpressionCountResponse(
    @SerializedName("success")
    var success: Boolean = false
)
