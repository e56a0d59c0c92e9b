/*
 * Carries per-field error texts for account, password and email, parsed by Gson, each defaulting
 * empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Messages(
        @SerializedName("account") var accountErrorMsg: String = "",
        @SerializedName("password") var passwordErrorMsg: String = "",
        @SerializedName("email") var emailErrorMsg: String = ""
)
