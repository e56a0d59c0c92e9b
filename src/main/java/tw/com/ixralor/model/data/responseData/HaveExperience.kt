package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike HaveExp, value is a var and can be changed in place.
 */
data class HaveExperience(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    var value: Boolean = false
)
