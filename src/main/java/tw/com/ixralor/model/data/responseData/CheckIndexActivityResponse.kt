/*
 * Wraps the activity data with a login flag; a missing data object becomes an all-default
 * CheckIndexActivityData.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckIndexActivityResponse(
    @SerializedName("data")
    val data: CheckIndexActivityData = CheckIndexActivityData(),
    @SerializedName("is_login")
    val is_login: Boolean = false
)
