/*
 * Models a JSON response that Gson maps through the SerializedName keys. The top level carries
 * result, msg and noData strings plus a ReData object, which nests API strings and groups of field
 * entries. Every parameter has a default, so Kotlin generates a no-argument constructor and a
 * missing key keeps its empty default instead of null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

data class HopeJobPayResponse(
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
     * Holds the add, delete and save API strings beside the content groups. resumeContent is typed
     * as a read-only List, while each group's resumeData is a mutable ArrayList.
     */
    data class ReData(
        @SerializedName("add_api")
        var addApi: String = "",

        @SerializedName("del_api")
        var delApi: String = "",

        @SerializedName("resume_content")
        var resumeContent: List<ResumeContent> = arrayListOf(),

        @SerializedName("save_api")
        var saveApi: String = ""

    )

    data class ResumeContent(
        @SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf(),

    )

    /**
     * Flags such as mustFill and isTitles arrive as strings, not booleans, and menuOption stays a
     * raw JsonArray. saveCLickArrayList has no SerializedName, so Gson matches it by its field
     * name.
     */
    data class ResumeData(
        @SerializedName("edit_type")
        var editType: String = "",

        @SerializedName("field_name")
        var fieldName: String = "",

        @SerializedName("field_type")
        var fieldType: String = "",

        @SerializedName("input_type")
        var inputType: String = "",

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

        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()

    )


}
