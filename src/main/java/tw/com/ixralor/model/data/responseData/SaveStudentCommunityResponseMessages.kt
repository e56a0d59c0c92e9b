/*
 * One message string for each named key of a community save reply; a key absent from the JSON
 * leaves an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveStudentCommunityResponseMessages(
    @SerializedName("school")
    val school: String="",
    @SerializedName("community")
    val community: String="",
    @SerializedName("title")
    val title: String="",
    @SerializedName("during")
    val during: String="",
    @SerializedName("content")
    val content: String=""
)
