/*
 * Wraps the education entries of a resume edit response with a total that is read as sent, not
 * counted from data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseEducations(
	@SerializedName("total")
	val total: Int = 0,
	@SerializedName("data")
	val data: ArrayList<GetResumeEditIndexResponseEducationsData> = arrayListOf()
)
