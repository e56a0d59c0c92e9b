/*
 * Models a nested JSON response read by Gson: the outer object wraps a ReData, whose ResumeContent
 * groups each hold a list of ResumeData text and value entries.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field has a default, so Kotlin emits a no-argument constructor and keys missing from the
 * JSON keep their empty values.
 */
data class GetHomePhoneDataResponse(
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData(),
    @SerializedName("result")
    var result: String = ""
) {
    data class ReData(
        @SerializedName("description")
        var description: String = "",
        @SerializedName("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("title")
        var title: String = ""
    )

    data class ResumeContent(
        @SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    data class ResumeData(
        @SerializedName("edit_api")
        var editApi: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = ""
    )
}
