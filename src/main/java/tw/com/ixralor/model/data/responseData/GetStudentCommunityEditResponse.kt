/*
 * Envelope for the reply when editing one community entry, mapping is_login and data by their
 * SerializedName keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetStudentCommunityEditResponse (
	@SerializedName("is_login")
	val isLogin: Boolean = false,
	@SerializedName("data")
	val data: GetStudentCommunityEditResponseData = GetStudentCommunityEditResponseData()
)
