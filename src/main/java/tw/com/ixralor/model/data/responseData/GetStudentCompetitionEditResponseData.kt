package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName
import tw.com.ixralor.model.data.resumeCenter.TextValueData

/**
 * Every field, including date, is a TextValueData pair that defaults to an empty instance.
 */
data class GetStudentCompetitionEditResponseData(
    @JsonFieldName("school")
    val school: TextValueData = TextValueData(),
    @JsonFieldName("competition")
    val competition: TextValueData = TextValueData(),
    @JsonFieldName("level")
    val level: TextValueData = TextValueData(),
    @JsonFieldName("date")
    val date: TextValueData = TextValueData(),
    @JsonFieldName("content")
    val content: TextValueData = TextValueData()
)
