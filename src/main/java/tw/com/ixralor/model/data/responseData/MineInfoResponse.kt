package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * data is never null; by default it is an empty MineInfoData and isLogin is false.
 */
data class MineInfoResponse(
    @JsonFieldName("data")
    val data: MineInfoData = MineInfoData(),
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
)
