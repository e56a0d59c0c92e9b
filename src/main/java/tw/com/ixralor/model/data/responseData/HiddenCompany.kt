package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Changing value alters equals and hashCode, so don't mutate it inside hashed collections.
 */
data class HiddenCompany(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    var value: Boolean = false
)
