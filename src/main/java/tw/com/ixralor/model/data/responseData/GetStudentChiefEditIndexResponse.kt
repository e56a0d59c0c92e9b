/*
 * Pairs a login flag with a data object, and each falls back to its default when its key is
 * missing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetStudentChiefEditIndexResponse(
	@SerializedName("is_login")
	val isLogin: Boolean = false,
	@SerializedName("data")
	val data: GetStudentChiefEditIndexResponseData =
		GetStudentChiefEditIndexResponseData()
)
