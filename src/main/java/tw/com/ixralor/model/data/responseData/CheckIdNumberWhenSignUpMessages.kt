/*
 * Holds the per-field error text from a sign-up ID-number check.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckIdNumberWhenSignUpMessages(
    @SerializedName("id_number")
    var idNumberErrorMsg: String = ""
)
