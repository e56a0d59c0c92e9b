/*
 * Maps a resume club edit response through Gson annotations. The top level carries status strings
 * and a ReData, whose list of ResumeContent groups holds ResumeData fields, each with optional
 * Content entries. Every property has a default, so Kotlin generates a no-argument constructor
 * that Gson can call, and keys missing from the JSON keep those defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

data class ResumeClubEditDataResponse(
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
     * The add, delete and save endpoints arrive as plain strings beside the content list.
     */
    data class ReData(
        @SerializedName("add_api")
        var addApi: String = "",
        @SerializedName("del_api")
        var delApi: String = "",
        @SerializedName("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api")
        var saveApi: String = ""
    )

    data class ResumeContent(
        @SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    /**
     * Flags and counts such as mustFill and menuMaxNum stay strings, so callers must parse them.
     * menuOption is kept as a raw JsonArray. saveCLickArrayList has no SerializedName, so Gson
     * matches it by its own field name.
     */
    data class ResumeData(
        @SerializedName("content")
        var content: ArrayList<Content> = arrayListOf(),
        @SerializedName("edit_type")
        var editType: String = "",
        @SerializedName("field_name")
        var fieldName: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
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
        @SerializedName("reload_api")
        var reloadApi: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("value")
        var value: String = "",
        @SerializedName("view_api")
        var viewApi: String = "",
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()
    )

    /**
     * This entry's flag uses the key "istitle", not the "is_title" key used by ResumeData.
     */
    data class Content(
        @SerializedName("value")
        var value: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("istitle")
        var isTitle: String = ""
    )
}
