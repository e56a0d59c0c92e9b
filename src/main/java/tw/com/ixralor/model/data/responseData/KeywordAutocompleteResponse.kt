/*
 * Carries an autocomplete reply read from JSON: the suggestion strings under data, plus a message
 * and a success flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class KeywordAutocompleteResponse(
    @SerializedName("data") val `data`: ArrayList<String> = arrayListOf(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
)
