/*
 * Gson-mapped text and value string pair, nested as the number part of ProfileInfoPhone.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoNumber(
    @SerializedName("text")
    val text: String = "",

    @SerializedName("value")
    val value: String = ""
)
