package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to zero or an empty string, never null.
 */
data class GetResumeEditIndexResponseStudentCommunityData(
    @b_2("id")
    val id: Int = 0,
    @b_2("name")
    val name: String = "",
    @b_2("title")
    val title: String = "",
    @b_2("school_name")
    val schoolName: String = "",
    @b_2("during")
    val during: String = ""
)
