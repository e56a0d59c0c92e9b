package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * A no-argument instance reads as not logged in, with empty conditions.
 */
data class GetFirstProfileConditionResult(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("data")
    val data: FirstProfileCondition = FirstProfileCondition()
)
