package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

/**
 * Every field has a default, so an instance can be created with no arguments.
 */
data class GetHomePhoneDataResponse(
    @b_2("noData")
    var noData: String = "",
    @b_2("reData")
    var reData: ReData = ReData(),
    @b_2("result")
    var result: String = ""
) {
    data class ReData(
        @b_2("description")
        var description: String = "",
        @b_2("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("title")
        var title: String = ""
    )

    /**
     * Nesting runs ReData, then a list of ResumeContent, each holding a list of ResumeData.
     */
    data class ResumeContent(
        @b_2("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    /**
     * Each default list is a new, separate instance.
     */
    data class ResumeData(
        @b_2("edit_api")
        var editApi: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("value")
        var value: String = ""
    )
}
