/*
 * Gson-mapped reply to a distance-condition check, pairing login and success flags with its
 * message strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Both flags default to false, so a reply missing them reads as logged out and failed.
 */
data class CheckDistanceConditionResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("messages")
    val messages: CheckDistanceConditionMessages = CheckDistanceConditionMessages(),
    @SerializedName("success")
    val success: Boolean = false
)
