/*
 * Carries text and value strings that Gson reads from the matching JSON keys; both default empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoContactTime(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = ""
)
