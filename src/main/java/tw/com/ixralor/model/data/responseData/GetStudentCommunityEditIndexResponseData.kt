package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The only field defaults to StudentCommunity(), so this class can be built with no arguments.
 */
data class GetStudentCommunityEditIndexResponseData (
    @b_2("student_community")
    val studentCommunity: StudentCommunity = StudentCommunity()
)
