/*
 * Pairs text and value strings that Gson maps from JSON; each default is an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoCovidVaccination(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = ""
)
