package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Per-field messages for competition entries; absent keys stay empty strings, never null.
 */
data class SaveStudentCompetitionResponseMessages(
    @JsonFieldName("school")
    val school: String="",
    @JsonFieldName("competition")
    val competition: String="",
    @JsonFieldName("level")
    val level: String="",
    @JsonFieldName("date")
    val date: String="",
    @JsonFieldName("content")
    val content: String=""
)
