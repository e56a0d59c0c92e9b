/*
 * Reads a two-flag JSON reply; each flag stays true when its key is absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class UpdateMatchClickResponse(
    @field:SerializedName("is_login")
    val isLogin: Boolean = true,
    @field:SerializedName("success")
    val success: Boolean = true
)
