/*
 * One message string for each named key of a competition save reply; a key absent from the JSON
 * leaves an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveStudentCompetitionResponseMessages(
    @SerializedName("school")
    val school: String="",
    @SerializedName("competition")
    val competition: String="",
    @SerializedName("level")
    val level: String="",
    @SerializedName("date")
    val date: String="",
    @SerializedName("content")
    val content: String=""
)
