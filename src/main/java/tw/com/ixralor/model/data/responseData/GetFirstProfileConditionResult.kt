/*
 * Pairs the login flag with the first profile condition data. Absent keys keep false and an empty
 * object.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetFirstProfileConditionResult(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: FirstProfileCondition = FirstProfileCondition()
)
