/*
 * Gson fills these properties from the matching snake_case JSON keys, and any key missing from the
 * response keeps its zero or empty-string default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseStudentChiefData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("school_name")
    val schoolName: String = "",
    @SerializedName("during")
    val during: String = ""
)
