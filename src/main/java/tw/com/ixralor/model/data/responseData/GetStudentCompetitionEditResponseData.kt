/*
 * Holds the editable fields of one student competition entry: school, competition, level, date and
 * content. Each field is a TextValueData pair and defaults to an empty TextValueData(), so none is
 * null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.resumeCenter.TextValueData

data class GetStudentCompetitionEditResponseData(
    @SerializedName("school")
    val school: TextValueData = TextValueData(),
    @SerializedName("competition")
    val competition: TextValueData = TextValueData(),
    @SerializedName("level")
    val level: TextValueData = TextValueData(),
    @SerializedName("date")
    val date: TextValueData = TextValueData(),
    @SerializedName("content")
    val content: TextValueData = TextValueData()
)
