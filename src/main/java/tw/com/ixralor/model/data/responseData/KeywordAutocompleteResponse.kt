package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields have defaults, so a no-argument instance has success false.
 */
data class KeywordAutocompleteResponse(
    @b_2("data") val `data`: ArrayList<String> = arrayListOf(),
    @b_2("message") val message: String = "",
    @b_2("success") val success: Boolean = false
)
