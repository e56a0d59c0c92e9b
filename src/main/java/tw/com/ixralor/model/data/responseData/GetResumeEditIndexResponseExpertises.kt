/*
 * Carries expertise entries and their total, along with separate string lists under the values and
 * texts keys, each defaulting to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseExpertises(
	@SerializedName("total")
	val total: Int = 0,
	@SerializedName("data")
	val data: ArrayList<GetResumeEditIndexResponseExpertisesData> = arrayListOf(),
	@SerializedName("values")
	val values: ArrayList<String> = arrayListOf(),
	@SerializedName("texts")
	val texts: ArrayList<String> = arrayListOf()
)
