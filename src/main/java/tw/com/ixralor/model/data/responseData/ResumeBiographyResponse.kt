/*
 * Gson-mapped resume biography response, nested four levels: the top level wraps ReData, ReData
 * lists ResumeContent sections, each section lists ResumeData fields, and each field lists Content
 * entries. Every property has a default, so missing JSON keys leave empty strings or lists.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ResumeBiographyResponse(
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData()
){
    /**
     * Holds the api strings and the ordered list of resume sections under the reData key.
     */
    data class ReData(
        @SerializedName("add_api")
        var add_api: String = "",
        @SerializedName("resume_content")
        var resume_content: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api")
        var save_api: String = ""
    )

    data class ResumeContent(
        @SerializedName("edit_api")
        var edit_api: String = "",
        @SerializedName("resume_data")
        var resume_data: ArrayList<ResumeData> = arrayListOf(),
        @SerializedName("title")
        var title: String = ""
    )

    /**
     * One field within a section; its api and type strings are kept as plain text and not checked
     * here.
     */
    data class ResumeData(
        @SerializedName("content")
        var content: ArrayList<Content> = arrayListOf(),
        @SerializedName("edit_type")
        var edit_type: String = "",
        @SerializedName("field_name")
        var field_name: String = "",
        @SerializedName("field_type")
        var field_type: String = "",
        @SerializedName("reload_api")
        var reload_api: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("value")
        var varue: String = "",
        @SerializedName("view_api")
        var view_api: String = ""
    )

    /**
     * Entry in a field's content list; is_title is kept as a string, not a boolean.
     */
    data class Content(
        @SerializedName("edit_api")
        val edit_api: String = "",
        @SerializedName("is_title")
        val is_title: String = "",
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = ""
    )
}
