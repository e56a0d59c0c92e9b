/*
 * Envelope for the community edit index reply: the is_login flag plus a data object, which
 * defaults to an empty instance.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetStudentCommunityEditIndexResponse (
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: GetStudentCommunityEditIndexResponseData = GetStudentCommunityEditIndexResponseData()
)
