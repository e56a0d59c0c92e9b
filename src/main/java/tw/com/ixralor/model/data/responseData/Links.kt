package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * A no-argument Links has an empty type and url.
 */
data class Links(
    @b_2("type") val type: String = "",
    @b_2("url") val url: String = ""
)
