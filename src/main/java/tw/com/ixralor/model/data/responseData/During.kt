package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Positional construction takes end before start; pass arguments by name to avoid swapping them.
 */
data class During(
    @JsonFieldName("end")
    val end: End = End(),
    @JsonFieldName("start")
    val start: Start = Start()
)
