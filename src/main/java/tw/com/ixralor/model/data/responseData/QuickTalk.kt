package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both strings default to empty, giving a no-argument constructor.
 */
data class QuickTalk(
        @b_2("title")
        val title: String = "",

        @b_2("content")
        val content: String = ""
)
