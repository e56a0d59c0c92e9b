/*
 * Gson-bound model of a résumé response. The top level carries result and message strings plus a
 * ReData, which holds a list of ResumeContent sections; each section holds ResumeData fields, and
 * each field lists its Content entries. Every property has a default, so Kotlin emits a
 * no-argument constructor, and keys missing from the JSON keep those defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * SerializedName ties each property to its snake_case JSON key, so renaming a property leaves the
 * wire format unchanged.
 */
data class ResumeClubDataResponse(
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData(),
    @SerializedName("result")
    var result: String = "",
    @SerializedName("msg")
    var msg: String = ""
) {
    data class ReData(
        @SerializedName("add_api")
        var addApi: String = "",
        @SerializedName("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api")
        var saveApi: String = ""
    )

    /**
     * The resumeData list keeps the order of the JSON array.
     */
    data class ResumeContent(
        @SerializedName("edit_api")
        var editApi: String = "",
        @SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf(),
        @SerializedName("title")
        var title: String = "",
        @SerializedName("title_s")
        var titleS: String = ""
    )

    data class ResumeData(
        @SerializedName("content")
        var content: ArrayList<Content> = arrayListOf(),
        @SerializedName("edit_type")
        var editType: String = "",
        @SerializedName("field_name")
        var fieldName: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
        @SerializedName("icon")
        var icon: String = "",
        @SerializedName("icon_3x")
        var icon3x: String = "",
        @SerializedName("reload_api")
        var reloadApi: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = "",
        @SerializedName("view_api")
        var viewApi: String = ""
    )

    /**
     * isTitle stays the raw JSON string and is not converted to a Boolean.
     */
    data class Content(
        @SerializedName("is_title")
        var isTitle: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = ""
    )
}
