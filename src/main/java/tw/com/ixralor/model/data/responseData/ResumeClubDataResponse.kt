package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * Every property has a default, so constructing with no arguments gives empty strings and an empty
 * reData, never null.
 */
data class ResumeClubDataResponse(
    @b_2("noData")
    var noData: String = "",
    @b_2("reData")
    var reData: ReData = ReData(),
    @b_2("result")
    var result: String = "",
    @b_2("msg")
    var msg: String = ""
) {
    data class ReData(
        @b_2("add_api")
        var addApi: String = "",
        @b_2("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("save_api")
        var saveApi: String = ""
    )

    data class ResumeContent(
        @b_2("edit_api")
        var editApi: String = "",
        @b_2("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf(),
        @b_2("title")
        var title: String = "",
        @b_2("title_s")
        var titleS: String = ""
    )

    /**
     * copy() is shallow, so a copy shares the same mutable content list with the original.
     */
    data class ResumeData(
        @b_2("content")
        var content: ArrayList<Content> = arrayListOf(),
        @b_2("edit_type")
        var editType: String = "",
        @b_2("field_name")
        var fieldName: String = "",
        @b_2("field_type")
        var fieldType: String = "",
        @b_2("icon")
        var icon: String = "",
        @b_2("icon_3x")
        var icon3x: String = "",
        @b_2("reload_api")
        var reloadApi: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("value")
        var value: String = "",
        @b_2("view_api")
        var viewApi: String = ""
    )

    /**
     * isTitle is a String rather than a Boolean, so callers must compare its text.
     */
    data class Content(
        @b_2("is_title")
        var isTitle: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("value")
        var value: String = ""
    )
}
