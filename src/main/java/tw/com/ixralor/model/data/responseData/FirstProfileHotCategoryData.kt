package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a value, text and tag, each an immutable string that defaults to empty.
 */
data class FirstProfileHotCategoryData(
    @b_2("value")
    val value: String = "",
    @b_2("text")
    val text: String = "",
    @b_2("tag")
    val tag: String = ""
)
