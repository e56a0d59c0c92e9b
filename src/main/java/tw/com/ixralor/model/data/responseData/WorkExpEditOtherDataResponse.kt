package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray as j_2

import com.google.gson.annotations.SerializedName as b_2

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * Every parameter has a default, so each class here can be built with no arguments, and any value
 * not supplied is an empty string or an empty list rather than null.
 */
data class WorkExpEditOtherDataResponse(
    @b_2("noData")
    var noData: String = "",
    @b_2("reData")
    var reData: ReData = ReData(),
    @b_2("result")
    var result: String = "",
    @b_2("msg")
    var msg : String = ""

) {
    data class ReData(
        @b_2("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("save_api")
        var saveApi: String = "",
        @b_2("edit_api")
        var editApi: String = "",
        @b_2("title")
        var title : String = ""
    )

    data class ResumeContent(
        @b_2("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    /**
     * Flags and counts such as mustFill and menuMaxNum are held as text and start empty, so
     * callers must parse them. The last two lists carry no key annotation, unlike every other
     * field.
     */
    data class ResumeData(
        @b_2("edit_type")
        var editType: String = "",
        @b_2("field_name")
        var fieldName: String = "",
        @b_2("field_type")
        var fieldType: String = "",
        @b_2("is_title")
        var isTitles: String = "",
        @b_2("menu_default")
        var menuDefault: String = "",
        @b_2("menu_max_num")
        var menuMaxNum: String = "",
        @b_2("menu_option")
        var menuOption: j_2 = j_2(),
        @b_2("must_fill")
        var mustFill: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("title")
        var title: String = "",
        @b_2("value")
        var value: String = "",

        @b_2("field_unit")
        var field_unit: String = "",

        @b_2("view_api")
        var view_api: String = "",

        @b_2("reload_api")
        var reload_api: String = "",
        @b_2("del_api")
        var del_api : String = "",

        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf(),
        var optList: ArrayList<MenuOptionData> = arrayListOf(),
        /** A section already filled (the other-sections list marks it). */
        @b_2("is_check")
        var isCheck: Boolean = false
    )
}
