package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * total is a separate field, so nothing ties it to data.size.
 */
data class GetResumeEditIndexResponseEducations(
	@JsonFieldName("total")
	val total: Int = 0,
	@JsonFieldName("data")
	val data: ArrayList<GetResumeEditIndexResponseEducationsData> = arrayListOf()
)
