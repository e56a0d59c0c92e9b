package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags default to false, so a default-built instance reports failure and logged out.
 */
data class CheckDistanceConditionResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("messages")
    val messages: CheckDistanceConditionMessages = CheckDistanceConditionMessages(),
    @b_2("success")
    val success: Boolean = false
)
