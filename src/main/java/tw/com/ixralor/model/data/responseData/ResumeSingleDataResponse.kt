/*
 * Maps a single-resume JSON response for Gson, with the outer class carrying the result, msg and
 * noData status strings plus a ReData payload. Data nests downward: ReData holds lists of
 * ResumeContent, each ResumeContent holds ResumeData entries, and each ResumeData holds Content
 * entries. Menu options stay as a raw Gson JsonArray in ResumeData, so callers must read its
 * elements themselves instead of getting typed objects.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

//履歷單一資料
data class ResumeSingleDataResponse(
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData(),
    @SerializedName("result")
    var result: String = "",
    @SerializedName("msg")
    var msg: String = ""
) {
    /**
     * Besides the add, save, view and reload API path strings, it repeats the field keys found in
     * ResumeData (value, text, field_name, field_type, edit_type), and both of its lists,
     * resume_content and content, hold ResumeContent items.
     */
    data class ReData(
        @SerializedName("add_api")
        var addApi: String = "",
        @SerializedName("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api")
        var saveApi: String = "",
        @SerializedName("value")
        var value: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("field_name")
        var fieldName: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
        @SerializedName("edit_type")
        var editType: String = "",
        @SerializedName("view_api")
        var viewApi: String = "",
        @SerializedName("reload_api")
        var reloadApi: String = "",
        @SerializedName("content")
        var content: ArrayList<ResumeContent> = arrayListOf()
    )

    /**
     * One group of resume entries with its own edit API path; is_title arrives as a string in
     * isTitles, so test it as text rather than as a boolean.
     */
    data class ResumeContent(

        @SerializedName("edit_api")
        var editApi: String = "",
        @SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf(),
        @SerializedName("title")
        var title: String = "",
        @SerializedName("title_s")
        var titleS: String = "",
        @SerializedName("value")
        var value: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("is_title")
        var isTitles: String = ""
    )

    /**
     * Each field defaults to an empty string or list, so a missing key yields "" rather than null.
     * menuMaxNum and mustFill are strings, so parse them before numeric or flag checks.
     * saveCLickArrayList is the only field without a SerializedName key.
     */
    data class ResumeData(
        @SerializedName("value")
        var value: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("field_name")
        var fieldName: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
        @SerializedName("edit_type")
        var editType: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("view_api")
        var viewApi: String = "",
        @SerializedName("reload_api")
        var reloadApi: String = "",
        @SerializedName("content")
        var content: ArrayList<Content> = arrayListOf(),
        @SerializedName("is_title")
        var isTitles: String = "",
        @SerializedName("menu_default")
        var menuDefault: String = "",
        @SerializedName("menu_max_num")
        var menuMaxNum: String = "",
        @SerializedName("menu_option")
        var menuOption: JsonArray = JsonArray(),
        @SerializedName("must_fill")
        var mustFill: String = "",
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()
    )

    /**
     * Innermost entry in ResumeData.content; here is_title maps to isTitle, while ResumeData and
     * ResumeContent name the same key isTitles, so code reading several levels must use both
     * property names.
     */
    data class Content(
        @SerializedName("is_title")
        var isTitle: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = "",
        @SerializedName("edit_api")
        var editApi: String = ""
    )
}
