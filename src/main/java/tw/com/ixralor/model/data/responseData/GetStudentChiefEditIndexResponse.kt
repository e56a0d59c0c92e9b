package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * With no arguments, isLogin is false and data is an empty object.
 */
data class GetStudentChiefEditIndexResponse(
	@JsonFieldName("is_login")
	val isLogin: Boolean = false,
	@JsonFieldName("data")
	val data: GetStudentChiefEditIndexResponseData =
		GetStudentChiefEditIndexResponseData()
)
