/*
 * Holds registration error texts for the "password" and "email" keys. Both are mutable and start
 * as empty strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class RegistrationMessages(
    @SerializedName("password")
    var passwordErrorMsg: String = "",

    @SerializedName("email")
    var emailErrorMsg: String = "",
)
