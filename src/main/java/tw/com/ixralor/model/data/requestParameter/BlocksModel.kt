package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields and text are both optional; neither is required here.
 */
data class BlocksModel(
        @field:b_2("type")
        val type: String? = null,

        @field:b_2("fields")
        val fields: List<SlackBasicModel>? = null,

        @field:b_2("text")
        val text: SlackBasicModel? = null
)
