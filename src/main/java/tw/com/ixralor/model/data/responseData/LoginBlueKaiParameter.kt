/*
 * Carries the age and gender strings nested under the login response's bluekai key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class LoginBlueKaiParameter(
    @SerializedName("age") val age: String = "",
    @SerializedName("gender") val gender: String = ""
)
