/*
 * Nullable properties named for Gson; fields holds a list of SlackBasicModel while text holds a
 * single one.
 */
package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName

data class BlocksModel(
        @field:SerializedName("type")
        val type: String? = null,

        @field:SerializedName("fields")
        val fields: List<SlackBasicModel>? = null,

        @field:SerializedName("text")
        val text: SlackBasicModel? = null
)
