package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * A missing data key still yields a default instance with isActivity false.
 */
data class CheckIndexActivityResponse(
    @JsonFieldName("data")
    val data: CheckIndexActivityData = CheckIndexActivityData(),
    @JsonFieldName("is_login")
    val is_login: Boolean = false
)
