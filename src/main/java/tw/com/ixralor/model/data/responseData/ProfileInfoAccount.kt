/*
 * Pairs text and value strings taken from the matching JSON keys; both default to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoAccount(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = ""
)
