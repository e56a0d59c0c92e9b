/*
 * Gson model holding a single description string, empty when the key is missing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GPTBiographyLoadInfo(
    @SerializedName("description")
    val description: String = ""
)
