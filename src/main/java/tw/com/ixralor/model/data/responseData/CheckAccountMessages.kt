/*
 * Carries the message returned under the account key, in a mutable field.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckAccountMessages(
    @SerializedName("account")
    var accountErrorMsg: String = "",
)
