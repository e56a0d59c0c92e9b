package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to empty strings, so a default instance has no title, content or style.
 */
data class ChangeSettingResponseMessageData(
    @b_2("title") val title: String = "",
    @b_2("content") val content: String = "",
    @b_2("style") val style: String = "",
)
