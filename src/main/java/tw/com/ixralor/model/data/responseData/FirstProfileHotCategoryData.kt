/*
 * Gson model for one hot-category entry as value, text and tag strings, each empty when missing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class FirstProfileHotCategoryData(
    @SerializedName("value")
    val value: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("tag")
    val tag: String = ""
)
