/*
 * Groups work experience entries with their total and an is_fill flag; absent keys leave zero, an
 * empty list and false.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseExperiences(
	@SerializedName("total")
	val total: Int = 0,
	@SerializedName("data")
	val data: ArrayList<GetResumeEditIndexResponseExperiencesData> = arrayListOf(),
	@SerializedName("is_fill")
	val isFill: Boolean = false
)
