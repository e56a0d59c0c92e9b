package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With defaults everywhere, an empty instance reports isLogin false and carries empty data.
 */
data class GetStudentCommunityEditIndexResponse (
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("data")
    val data: GetStudentCommunityEditIndexResponseData = GetStudentCommunityEditIndexResponseData()
)
