package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray as j_2
import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * Every property has a default, so this and the nested classes can be built with no arguments and
 * start with empty strings and lists rather than nulls.
 */
data class FetchJobYearEditResponse(
    @b_2("noData")
    var noData: String = "",
    @b_2("reData")
    var reData: ReData = ReData(),
    @b_2("result")
    var result: String = "",
    @b_2("msg")
    var msg: String = "",
) {
    data class ReData(
        @b_2("add_api")
        var addApi: String = "",
        @b_2("del_api")
        var delApi: String = "",
        @b_2("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("save_api")
        var saveApi: String = "",
    )

    data class ResumeContent(
        @b_2("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf(),
    )

    /**
     * Counts and flags such as menuMaxNum and mustFill are held as plain strings, defaulting to
     * empty.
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
        @b_2("local_menu")
        var localMenu: String = "",
        @b_2("menu_all_select")
        var menuAllSelect: String = "",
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
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf(),
    )
}
