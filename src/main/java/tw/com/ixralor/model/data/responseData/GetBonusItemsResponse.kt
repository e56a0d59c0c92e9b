package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * A missing is_login reads as false, and a missing data becomes GetBonusItemsResponseData with
 * every flag false.
 */
data class GetBonusItemsResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("data")
    val data: GetBonusItemsResponseData = GetBonusItemsResponseData()
)
