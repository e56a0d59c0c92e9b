/*
 * Wraps the mine-info summary with a login flag, and a missing data key yields an all-default
 * MineInfoData.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class MineInfoResponse(
    @SerializedName("data")
    val data: MineInfoData = MineInfoData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
)
