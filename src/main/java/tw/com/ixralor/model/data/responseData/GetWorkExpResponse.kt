package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray as j_2

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * Every property in these classes has a default, so each class can be built with no arguments and
 * starts with empty strings and empty lists rather than nulls.
 */
data class GetWorkExpResponse(
    @b_2("noData") var noData: String = "",
    @b_2("reData") var reData: ReData = ReData(),
    @b_2("result") var result: String = "",
    @b_2("msg") var msg: String = ""
) {
    /**
     * resumeContent and content hold the same element type; both start as empty lists, so either
     * can be iterated without a null check.
     */
    data class ReData(
        @b_2("add_api") var addApi: String = "",
        @b_2("resume_content") var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("save_api") var saveApi: String = "",
        @b_2("value") var value: String = "",
        @b_2("text") var text: String = "",
        @b_2("field_name") var fieldName: String = "",
        @b_2("field_type") var fieldType: String = "",
        @b_2("edit_type") var editType: String = "",
        @b_2("view_api") var viewApi: String = "",
        @b_2("reload_api") var reloadApi: String = "",
        @b_2("content") var content: ArrayList<ResumeContent> = arrayListOf()
    )

    data class ResumeContent(
        @b_2("edit_api") var editApi: String = "",
        @b_2("resume_data") var resumeData: ArrayList<ResumeData> = arrayListOf(),
        @b_2("title") var title: String = "",
        @b_2("title_s") var titleS: String = "",
        @b_2("value") var value: String = "",
        @b_2("text") var text: String = "",
        @b_2("is_title") var isTitles: String = ""
    )

    /**
     * Flags and counts such as mustFill, isTitles and menuMaxNum are held as strings, so callers
     * must parse them before use. saveCLickArrayList is the only property here without a b_2
     * annotation.
     */
    data class ResumeData(
        @b_2("content") var content: ArrayList<Content> = arrayListOf(),
        @b_2("edit_type") var editType: String = "",
        @b_2("field_name") var fieldName: String = "",
        @b_2("field_tip") var fieldTip: String = "",
        @b_2("field_type") var fieldType: String = "",
        @b_2("icon") var icon: String = "",
        @b_2("icon_3x") var icon3x: String = "",
        @b_2("is_title") var isTitles: String = "",
        @b_2("menu_default") var menuDefault: String = "",
        @b_2("menu_max_num") var menuMaxNum: String = "",
        @b_2("menu_option") var menuOption: j_2 = j_2(),
        @b_2("must_fill") var mustFill: String = "",
        @b_2("reload_api") var reloadApi: String = "",
        @b_2("text") var text: String = "",
        @b_2("title") var title: String = "",
        @b_2("value") var value: String = "",
        @b_2("view_api") var viewApi: String = "",
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()
    )

    data class Content(
        @b_2("value") var value: String = "",
        @b_2("text") var text: String = "",
        @b_2("is_title") var isTitles: String = ""
    )
}
