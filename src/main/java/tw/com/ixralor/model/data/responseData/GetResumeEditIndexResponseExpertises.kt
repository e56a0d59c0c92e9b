package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * values and texts are separate lists, and nothing here keeps them the same length.
 */
data class GetResumeEditIndexResponseExpertises(
	@JsonFieldName("total")
	val total: Int = 0,
	@JsonFieldName("data")
	val data: ArrayList<GetResumeEditIndexResponseExpertisesData> = arrayListOf(),
	@JsonFieldName("values")
	val values: ArrayList<String> = arrayListOf(),
	@JsonFieldName("texts")
	val texts: ArrayList<String> = arrayListOf()
)
