package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike the sibling responses, isLogin defaults to true here when the key is absent.
 */
data class GetAutoLoginTokenResult(
    @JsonFieldName("is_login")
    val isLogin: Boolean = true,
    @JsonFieldName("token")
    val token: String = ""
)
