/*
 * Gson-mapped data classes describe a response for editing resume form fields. The top-level
 * object holds status strings and a ReData payload. ReData lists content sections, each holding
 * field descriptors, plus API path strings. Every property has a default value, so an empty
 * instance can be built without any JSON.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray

import com.google.gson.annotations.SerializedName

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * noData, result and msg stay raw strings, so callers compare them as text.
 */
data class WorkExpEditOtherDataResponse(
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData(),
    @SerializedName("result")
    var result: String = "",
    @SerializedName("msg")
    var msg : String = ""

) {
    /**
     * resumeContent is the section list; saveApi and editApi are endpoint strings for the caller
     * to use.
     */
    data class ReData(
        @SerializedName("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api")
        var saveApi: String = "",
        @SerializedName("edit_api")
        var editApi: String = "",
        @SerializedName("title")
        var title : String = ""
    )

    /**
     * One section groups its ResumeData field descriptors in order.
     */
    data class ResumeContent(
        @SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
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

        @SerializedName("field_unit")
        var field_unit: String = "",

        @SerializedName("view_api")
        var view_api: String = "",

        @SerializedName("reload_api")
        var reload_api: String = "",
        @SerializedName("del_api")
        var del_api : String = "",

        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf(),
        var optList: ArrayList<MenuOptionData> = arrayListOf(),
        /** A section already filled (the other-sections list marks it). */
        @SerializedName("is_check")
        var isCheck: Boolean = false
    )
}
