/*
 * Gson-mapped set of message strings for a distance-condition check.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The strings come from the keys ba, bb, bc and bc_area, and each is empty when its key is
 * missing.
 */
data class CheckDistanceConditionMessages(
    @SerializedName("ba")
    val ba: String = "",
    @SerializedName("bb")
    val bb: String = "",
    @SerializedName("bc")
    val bc: String = "",
    @SerializedName("bc_area")
    val bcArea: String = ""
)
