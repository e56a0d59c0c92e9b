/*
 * Per-field error texts for a password change, one for each form field, each nullable and empty by
 * default.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangePasswordErrorMessage(
    @SerializedName("old_password")
    var oldPassword:String? = "",
    @SerializedName("new_password")
    var newPassword:String? = "",
    @SerializedName("confirm_password")
    var confirmPassword:String? = "",
)
