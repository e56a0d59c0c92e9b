/*
 * Wraps the student competition edit payload together with the login flag that Gson reads from the
 * reply's JSON.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetStudentCompetitionEditResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: GetStudentCompetitionEditResponseData = GetStudentCompetitionEditResponseData()
)
