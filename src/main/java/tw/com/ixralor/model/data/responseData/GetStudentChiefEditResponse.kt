/*
 * Gson maps the reply's is_login flag and data object here; absent keys keep the defaults shown.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetStudentChiefEditResponse (
	@SerializedName("is_login")
	val isLogin: Boolean = false,
	@SerializedName("data")
	val data: GetStudentChiefEditResponseData = GetStudentChiefEditResponseData()
)
