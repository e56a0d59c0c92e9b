package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so GetStudentChiefEditResponse() gives isLogin false and empty data.
 */
data class GetStudentChiefEditResponse (
	@b_2("is_login")
	val isLogin: Boolean = false,
	@b_2("data")
	val data: GetStudentChiefEditResponseData = GetStudentChiefEditResponseData()
)
