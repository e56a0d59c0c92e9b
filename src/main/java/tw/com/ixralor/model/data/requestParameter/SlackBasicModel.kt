/*
 * A nullable type and text pair that Gson writes under matching JSON keys.
 */
package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName

data class SlackBasicModel(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("text")
    val text: String? = null
)
