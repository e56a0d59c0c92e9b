/*
 * Gson maps a JSON response onto these nested classes. The top level carries the result and noData
 * strings plus reData, whose resume_content list holds sections. Each section lists ResumeData
 * entries, which can carry menu options and a content list of their own. Every scalar arrives as a
 * String, including flags such as must_fill and is_title and counts such as menu_max_num.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep "" or an empty list.
 */
data class ContentInfoResponse (
    @SerializedName("result")
    var result: String = "",
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData()
){
    data class ReData (
        @SerializedName("add_api")
        var add_api: String = "",
        @SerializedName("save_api")
        var save_api :String = "",
        @SerializedName("resume_content")
        var resume_content: ArrayList<ResumeContent> = arrayListOf()
    )

    /**
     * Each section pairs its own list of entries with its own edit_api and title.
     */
    data class ResumeContent (
        @SerializedName("resume_data")
        var resume_data: ArrayList<ResumeData> = arrayListOf(),
        @SerializedName("edit_api")
        var edit_api: String = "",
        @SerializedName("title")
        var title: String = ""
    )

    data class ResumeData (
        @SerializedName("value")
        var value: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("field_name")
        var field_name: String = "",
        @SerializedName("field_type")
        var field_type: String = "",
        @SerializedName("edit_type")
        var edit_type: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("is_title")
        var is_title: String = "",
        @SerializedName("must_fill")
        var must_fill: String = "",
        @SerializedName("verify_api")
        var verify_api: String = "",
        @SerializedName("input_type")
        var input_type: String = "",
        @SerializedName("field_tip")
        var field_tip: String = "",
        @SerializedName("menu_default")
        var menu_default: String = "",
        @SerializedName("menu_max_num")
        var menu_max_num: String = "",
        @SerializedName("menu_option")
        var menu_option: ArrayList<MenuOption> = arrayListOf(),
        @SerializedName("view_api")
        var view_api: String = "",
        @SerializedName("reload_api")
        var reload_api: String = "",
        var content: ArrayList<Content> = arrayListOf()
    )

    /**
     * The JSON keys "1", "2" and "3" map to time, phone and email. None of these properties has a
     * default, so this class has no no-argument constructor.
     */
    data class MenuOption (
        @SerializedName("1")
        var time: MenuOptionData,
        @SerializedName("2")
        var phone: MenuOptionData,
        @SerializedName("3")
        var email: MenuOptionData,
    )
    data class MenuOptionData(
        @SerializedName("sort")
        var sort: Int,
        @SerializedName("title")
        var title: String
    )

    /**
     * Unlike the other classes, these properties are val, so a parsed entry's fields cannot be
     * reassigned in place.
     */
    data class Content(
        @SerializedName("is_title")
        val is_title: String = "",
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = ""
    )
}
