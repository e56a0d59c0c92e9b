/*
 * Gson maps a work-experience resume response onto these nested classes. The result, msg and
 * noData strings wrap a ReData, whose lists hold ResumeContent groups. Each group holds ResumeData
 * fields, and each field holds Content entries. Every constructor parameter has a default, so
 * Kotlin generates a no-argument constructor. That lets JSON keys missing from a response keep
 * their empty defaults instead of becoming null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * result and noData are mapped as plain strings, so callers check them by comparing text rather
 * than as booleans or numbers.
 */
data class GetWorkExpResponse(
    @SerializedName("noData") var noData: String = "",
    @SerializedName("reData") var reData: ReData = ReData(),
    @SerializedName("result") var result: String = "",
    @SerializedName("msg") var msg: String = ""
) {
    /**
     * resume_content and content both deserialize into ResumeContent lists, and which one gets
     * filled depends only on the JSON received. The api-named fields are stored as strings and
     * nothing in this class calls them.
     */
    data class ReData(
        @SerializedName("add_api") var addApi: String = "",
        @SerializedName("resume_content") var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api") var saveApi: String = "",
        @SerializedName("value") var value: String = "",
        @SerializedName("text") var text: String = "",
        @SerializedName("field_name") var fieldName: String = "",
        @SerializedName("field_type") var fieldType: String = "",
        @SerializedName("edit_type") var editType: String = "",
        @SerializedName("view_api") var viewApi: String = "",
        @SerializedName("reload_api") var reloadApi: String = "",
        @SerializedName("content") var content: ArrayList<ResumeContent> = arrayListOf()
    )

    /**
     * The JSON key is_title maps to isTitles, and it is kept as a string, so any flag check must
     * compare text.
     */
    data class ResumeContent(
        @SerializedName("edit_api") var editApi: String = "",
        @SerializedName("resume_data") var resumeData: ArrayList<ResumeData> = arrayListOf(),
        @SerializedName("title") var title: String = "",
        @SerializedName("title_s") var titleS: String = "",
        @SerializedName("value") var value: String = "",
        @SerializedName("text") var text: String = "",
        @SerializedName("is_title") var isTitles: String = ""
    )

    /**
     * Flags and counts such as mustFill, isTitles and menuMaxNum are held as strings, so callers
     * must parse them before use. saveCLickArrayList is the only property here without a SerializedName
     * annotation.
     */
    data class ResumeData(
        @SerializedName("content") var content: ArrayList<Content> = arrayListOf(),
        @SerializedName("edit_type") var editType: String = "",
        @SerializedName("field_name") var fieldName: String = "",
        @SerializedName("field_tip") var fieldTip: String = "",
        @SerializedName("field_type") var fieldType: String = "",
        @SerializedName("icon") var icon: String = "",
        @SerializedName("icon_3x") var icon3x: String = "",
        @SerializedName("is_title") var isTitles: String = "",
        @SerializedName("menu_default") var menuDefault: String = "",
        @SerializedName("menu_max_num") var menuMaxNum: String = "",
        @SerializedName("menu_option") var menuOption: JsonArray = JsonArray(),
        @SerializedName("must_fill") var mustFill: String = "",
        @SerializedName("reload_api") var reloadApi: String = "",
        @SerializedName("text") var text: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("value") var value: String = "",
        @SerializedName("view_api") var viewApi: String = "",
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()
    )

    /**
     * Content has the same value, text and is_title trio as ResumeContent, but it has no nested
     * list, so it ends the nesting.
     */
    data class Content(
        @SerializedName("value") var value: String = "",
        @SerializedName("text") var text: String = "",
        @SerializedName("is_title") var isTitles: String = ""
    )
}
