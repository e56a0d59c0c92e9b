/*
 * Carries the single student_community object that the community edit index returns, empty when
 * the key is absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetStudentCommunityEditIndexResponseData (
    @SerializedName("student_community")
    val studentCommunity: StudentCommunity = StudentCommunity()
)
