/*
 * Maps a response JSON through Gson annotations into nested objects: the top level holds status
 * strings and ReData, ReData holds endpoint strings and ResumeContent entries, and each of those
 * lists ResumeData fields. Since every property has a default, an absent key leaves an empty value
 * instead of null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

data class FetchJobYearEditResponse(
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
     * The three api strings are kept exactly as received; nothing here builds or checks them.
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
    )

    data class ResumeContent(
        @SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf(),
    )

    /**
     * Values such as mustFill and menuMaxNum stay strings for callers to parse, and menuOption
     * stays a raw JsonArray whose element shape is not fixed here.
     */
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
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf(),
    )
}
