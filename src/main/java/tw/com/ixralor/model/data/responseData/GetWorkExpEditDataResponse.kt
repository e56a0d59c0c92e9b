/*
 * Describes a Gson-mapped server response: top-level status strings `result`, `msg` and `noData`
 * wrap one `ReData`, which carries endpoint strings and two nested lists. Every constructor
 * parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * The `result`, `msg` and `noData` fields stay as raw strings. Nothing in this class converts them
 * to booleans or codes, so callers compare the text themselves.
 */
data class GetWorkExpEditDataResponse(
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData(),
    @SerializedName("result")
    var result: String = "",
    @SerializedName("msg")
    var msg: String = "",
) {
    /**
     * Holds two separate lists, `resumeContent` and `content`, alongside the `*_api` endpoint
     * strings. These strings are stored exactly as sent and are never parsed or validated here.
     */
    data class ReData(
        @SerializedName("add_api")
        var addApi: String = "",
        @SerializedName("del_api")
        var delApi: String = "",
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
        @SerializedName("title")
        var title: String = "",
        @SerializedName("view_api")
        var viewApi: String = "",
        @SerializedName("reload_api")
        var reloadApi: String = "",
        @SerializedName("content")
        var content : ArrayList<Content> = arrayListOf(),
    )

    /**
     * The same `Content` type is reused in both `ReData.content` and `ResumeData.content`. The
     * JSON key `is_title` maps to `isTitles` and remains a string.
     */
    data class Content(
        @SerializedName("value")
        var value: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("is_title")
        var isTitles: String = "",
        @SerializedName("edit_api")
        var editApi: String = "",
    )

    /**
     * Each entry wraps exactly one array of `ResumeData`, so reaching a single field takes two
     * list indexes.
     */
    data class ResumeContent(
        @SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf(),
    )

    data class ResumeData(
        @SerializedName("edit_type")
        var editType: String = "",
        @SerializedName("field_name")
        var fieldName: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
        @SerializedName("is_title")
        var isTitles: String = "",
        @SerializedName("local_menu")
        var localMenu: String = "",
        @SerializedName("menu_all_select")
        var menuAllSelect: String = "",
        @SerializedName("menu_default")
        var menuDefault: String = "",
        @SerializedName("menu_max_num")
        var menuMaxNum: String = "",
        @SerializedName("menu_option")
        var menuOption: JsonArray = JsonArray(),
        @SerializedName("must_fill")
        var mustFill: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("value")
        var value: String = "",
        @SerializedName("content")
        var content : ArrayList<Content> = arrayListOf(),
        @SerializedName("view_api")
        var viewApi : String = "",
        @SerializedName("reload_api")
        var reloadApi : String = "",
        @SerializedName("field_unit")
        var fieldUnit : String = "",

        var saveCLickArrayList : ArrayList<MenuOptionData> = arrayListOf()
    )
}
