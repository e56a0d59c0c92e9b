/*
 * Holds the resume center reply: GetResumeCenterData under "data", plus a login flag and a
 * message. The status code is kept as a string, not a number.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeCenterResponse(

	@SerializedName("data")
	val data: GetResumeCenterData = GetResumeCenterData(),

	@SerializedName("is_login")
	val isLogin: Boolean = false,

	@SerializedName("status_code")
	val statusCode: String = "",

	@SerializedName("message")
	val message: String = ""
)
