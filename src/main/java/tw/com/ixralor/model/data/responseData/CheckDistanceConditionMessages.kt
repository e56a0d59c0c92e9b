package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four keys default to empty strings; the key bc_area maps to bcArea.
 */
data class CheckDistanceConditionMessages(
    @b_2("ba")
    val ba: String = "",
    @b_2("bb")
    val bb: String = "",
    @b_2("bc")
    val bc: String = "",
    @b_2("bc_area")
    val bcArea: String = ""
)
