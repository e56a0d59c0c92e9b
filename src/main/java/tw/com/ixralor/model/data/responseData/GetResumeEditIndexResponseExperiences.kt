package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * total is separate from data.size, and isFill is false unless set.
 */
data class GetResumeEditIndexResponseExperiences(
	@JsonFieldName("total")
	val total: Int = 0,
	@JsonFieldName("data")
	val data: ArrayList<GetResumeEditIndexResponseExperiencesData> = arrayListOf(),
	@JsonFieldName("is_fill")
	val isFill: Boolean = false
)
