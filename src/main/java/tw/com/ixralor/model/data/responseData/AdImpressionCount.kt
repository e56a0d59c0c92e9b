/*
 * Gson model of a reply that carries only a read-only success flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class AdImpressionCount(
    @SerializedName("success")
    val success: Boolean
)
