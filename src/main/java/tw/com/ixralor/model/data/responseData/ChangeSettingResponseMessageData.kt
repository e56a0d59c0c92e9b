/*
 * Gson model for a titled message plus a style string, with every field defaulting to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ChangeSettingResponseMessageData(
    @SerializedName("title") val title: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("style") val style: String = "",
)
