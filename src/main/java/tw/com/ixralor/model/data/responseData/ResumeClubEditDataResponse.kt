package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray as j_2

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class ResumeClubEditDataResponse(
    @b_2("noData")
    var noData: String = "",
    @b_2("reData")
    var reData: ReData = ReData(),
    @b_2("result")
    var result: String = "",
    @b_2("msg")
    var msg: String = ""
) {
    data class ReData(
        @b_2("add_api")
        var addApi: String = "",
        @b_2("del_api")
        var delApi: String = "",
        @b_2("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("save_api")
        var saveApi: String = ""
    )

    /**
     * An empty list is the default when no rows are given.
     */
    data class ResumeContent(
        @b_2("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    /**
     * saveCLickArrayList is the only property here without a key annotation. Numeric and flag
     * values such as menuMaxNum and mustFill are held as strings.
     */
    data class ResumeData(
        @b_2("content")
        var content: ArrayList<Content> = arrayListOf(),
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
        @b_2("reload_api")
        var reloadApi: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("title")
        var title: String = "",
        @b_2("value")
        var value: String = "",
        @b_2("view_api")
        var viewApi: String = "",
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()
    )

    /**
     * The key here is "istitle", with no underscore, while ResumeData uses "is_title", so keep the
     * two spellings apart.
     */
    data class Content(
        @b_2("value")
        var value: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("istitle")
        var isTitle: String = ""
    )
}
