/*
 * Pairs an end and a start value that Gson reads from JSON.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Absent keys fall back to new End() and Start() instances.
 */
data class During(
    @SerializedName("end")
    val end: End = End(),
    @SerializedName("start")
    val start: Start = Start()
)
