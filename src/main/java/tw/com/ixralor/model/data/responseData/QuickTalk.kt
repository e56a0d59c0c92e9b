/*
 * Read-only title and content strings mapped by Gson, both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class QuickTalk(
        @SerializedName("title")
        val title: String = "",

        @SerializedName("content")
        val content: String = ""
)
