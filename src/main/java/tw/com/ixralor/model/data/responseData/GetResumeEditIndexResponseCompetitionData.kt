package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * id defaults to -1 here, while the sibling records default id to 0.
 */
data class GetResumeEditIndexResponseCompetitionData(
	@JsonFieldName("id")
	val id: Int = -1,
	@JsonFieldName("name")
	val name: String = "",
	@JsonFieldName("level")
	val level: String = "",
	@JsonFieldName("school_name")
	val schoolName: String = "",
	@JsonFieldName("competition_date")
	val competitionDate: String = ""
)
