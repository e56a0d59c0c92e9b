package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray as j_2

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

//履歷單一資料
data class ResumeSingleDataResponse(
    @b_2("noData")
    var noData: String = "",
    @b_2("reData")
    var reData: ReData = ReData(),
    @b_2("result")
    var result: String = "",
    @b_2("msg")
    var msg: String = ""
) {
    /**
     * resumeContent and content hold the same ResumeContent type under different keys. Check both
     * when reading sections.
     */
    data class ReData(
        @b_2("add_api")
        var addApi: String = "",
        @b_2("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("save_api")
        var saveApi: String = "",
        @b_2("value")
        var value: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("field_name")
        var fieldName: String = "",
        @b_2("field_type")
        var fieldType: String = "",
        @b_2("edit_type")
        var editType: String = "",
        @b_2("view_api")
        var viewApi: String = "",
        @b_2("reload_api")
        var reloadApi: String = "",
        @b_2("content")
        var content: ArrayList<ResumeContent> = arrayListOf()
    )

    /**
     * isTitles is bound to "is_title" and kept as a string, not a boolean.
     */
    data class ResumeContent(

        @b_2("edit_api")
        var editApi: String = "",
        @b_2("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf(),
        @b_2("title")
        var title: String = "",
        @b_2("title_s")
        var titleS: String = "",
        @b_2("value")
        var value: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("is_title")
        var isTitles: String = ""
    )

    /**
     * Each field defaults to an empty string or list, so a missing key yields "" rather than null.
     * menuMaxNum and mustFill are strings, so parse them before numeric or flag checks.
     * saveCLickArrayList is the only field without a b_2 key.
     */
    data class ResumeData(
        @b_2("value")
        var value: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("field_name")
        var fieldName: String = "",
        @b_2("field_type")
        var fieldType: String = "",
        @b_2("edit_type")
        var editType: String = "",
        @b_2("title")
        var title: String = "",
        @b_2("view_api")
        var viewApi: String = "",
        @b_2("reload_api")
        var reloadApi: String = "",
        @b_2("content")
        var content: ArrayList<Content> = arrayListOf(),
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
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()
    )

    /**
     * Here the same "is_title" key is named isTitle, singular.
     */
    data class Content(
        @b_2("is_title")
        var isTitle: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("value")
        var value: String = "",
        @b_2("edit_api")
        var editApi: String = ""
    )
}
