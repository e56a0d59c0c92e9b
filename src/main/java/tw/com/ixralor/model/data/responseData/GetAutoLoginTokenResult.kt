package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

/**
 * Unlike the sibling responses, isLogin defaults to true here when the key is absent.
 */
data class GetAutoLoginTokenResult(
    @JsonFieldName("is_login")
    val isLogin: Boolean = true,
    @JsonFieldName("token")
    val token: String = ""
)
