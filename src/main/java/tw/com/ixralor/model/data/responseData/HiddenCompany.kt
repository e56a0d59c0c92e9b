package tw.com.ixralor.model.data.responseData

import serialization.JsonFieldName

/**
 * Changing value alters equals and hashCode, so don't mutate it inside hashed collections.
 */
data class HiddenCompany(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    var value: Boolean = false
)
