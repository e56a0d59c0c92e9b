/*
 * Pairs the login flag with the bonus item flags; missing keys fall back to false and a data
 * object whose flags are all false.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetBonusItemsResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: GetBonusItemsResponseData = GetBonusItemsResponseData()
)
