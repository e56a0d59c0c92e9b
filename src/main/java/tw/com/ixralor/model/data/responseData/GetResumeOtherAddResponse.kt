/*
 * Gson response model: status fields wrap a ReData holding a title, a description and groups of
 * selectable items. Each field has a default, so objects built without arguments start with empty
 * strings and lists.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeOtherAddResponse(
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData(),
    @SerializedName("result")
    var result: String = "",
    @SerializedName("msg")
    var msg: String = ""
){
    /**
     * Each ResumeContent in resumeContent holds its own list of ResumeData items.
     */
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
        var value: String = "",
        var isCheck:Boolean = false
    )
}
