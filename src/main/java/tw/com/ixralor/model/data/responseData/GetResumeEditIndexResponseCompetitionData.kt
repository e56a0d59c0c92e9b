/*
 * Holds one competition entry parsed by Gson, with each field read from the JSON key named in its
 * SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor; absent keys keep
 * these values, an id of -1 included.
 */
data class GetResumeEditIndexResponseCompetitionData(
	@SerializedName("id")
	val id: Int = -1,
	@SerializedName("name")
	val name: String = "",
	@SerializedName("level")
	val level: String = "",
	@SerializedName("school_name")
	val schoolName: String = "",
	@SerializedName("competition_date")
	val competitionDate: String = ""
)
