package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so a no-argument constructor exists and unset values stay empty
 * rather than null.
 */
data class GetResumeOtherAddResponse(
    @b_2("noData")
    var noData: String = "",
    @b_2("reData")
    var reData: ReData = ReData(),
    @b_2("result")
    var result: String = "",
    @b_2("msg")
    var msg: String = ""
){
    data class ReData(
        @b_2("description")
        var description: String = "",
        @b_2("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("title")
        var title: String = ""
    )

    data class ResumeContent(
        @b_2("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    data class ResumeData(
        @b_2("edit_api")
        var editApi: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("value")
        var value: String = "",
        var isCheck:Boolean = false
    )
}
