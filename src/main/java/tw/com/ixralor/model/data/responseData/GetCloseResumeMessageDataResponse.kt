package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * No field has a default, so every constructor call must supply title, content and style.
 */
data class GetCloseResumeMessageDataResponse(
    @b_2("title")
    val title: String,
    @b_2("content")
    val content: String,
    @b_2("style")
    val style: String
)
