package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a single description string, which is empty by default.
 */
data class GPTBiographyLoadInfo(
    @b_2("description")
    val description: String = ""
)
