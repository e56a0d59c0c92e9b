package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable and default to null, so either may be omitted.
 */
data class SlackBasicModel(
    @b_2("type")
    val type: String? = null,
    @b_2("text")
    val text: String? = null
)
