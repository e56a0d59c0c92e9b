/*
 * Models a resume-education JSON reply that Gson reads through its SerializedName keys. The reply
 * wraps one ReData, which holds a list of ResumeContent groups, and each group holds ResumeData
 * field descriptors. Every property has a default, so keys absent from the JSON leave empty
 * strings, an empty JsonArray or empty lists.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * The status fields result, msg and noData are plain strings, so callers compare their text rather
 * than reading booleans.
 */
data class ResumeEducationDataResponse(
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
     * Flags such as must_fill and is_title arrive as strings, and menu_option stays an unparsed
     * JsonArray. optList carries no SerializedName, and only text and value can be reassigned
     * after parsing.
     */
    data class ResumeData(
        @SerializedName("edit_type")
        val edit_type: String = "",
        @SerializedName("field_name")
        val field_name: String = "",
        @SerializedName("field_type")
        val field_type: String = "",
        @SerializedName("is_title")
        val is_title: String = "",
        @SerializedName("local_menu")
        val local_menu: String = "",
        @SerializedName("menu_all_select")
        val menu_all_select: String = "",
        @SerializedName("menu_default")
        val menu_default: String = "",
        @SerializedName("menu_max_num")
        val menu_max_num: String = "",

        @SerializedName("menu_option")
        val menu_option: JsonArray = JsonArray(),

        @SerializedName("must_fill")
        val must_fill: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("value")
        var value: String = "",
        var optList: ArrayList<MenuOptionData> = arrayListOf()
    )

    data class ResumeContent(
        @SerializedName("resume_data")
        val resume_data: ArrayList<ResumeData> = arrayListOf()
    )

    /**
     * Keeps the add_api and save_api strings next to the grouped content.
     */
    data class ReData(
        @SerializedName("add_api")
        var addApi: String = "",
        @SerializedName("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api")
        var saveApi: String = ""
    )
}
