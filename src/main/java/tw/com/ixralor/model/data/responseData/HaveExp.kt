package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are read-only, so changing value needs copy().
 */
data class HaveExp(
    @JsonFieldName("text")
    val text: String = "",
    @JsonFieldName("value")
    val value: Boolean = false
)
