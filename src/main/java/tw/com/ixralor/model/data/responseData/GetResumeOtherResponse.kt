/*
 * Gson targets for a resume section response: the outer object carries result, msg and noData
 * strings, and reData nests a title, a save_api string and groups of field descriptions, each
 * group listing its form fields.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

data class GetResumeOtherResponse(
    @SerializedName("noData") var noData: String = "",
    @SerializedName("reData") var reData: ReData = ReData(),
    @SerializedName("result") var result: String = "",
    @SerializedName("msg") var msg: String = ""
) {
    /**
     * Every property has a default, so a ReData can be built with no arguments, and resumeContent
     * then starts as an empty list.
     */
    data class ReData(
        @SerializedName("resume_content") var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api") var saveApi: String = "",
        @SerializedName("title") var title: String = ""
    )

    data class ResumeContent(
        @SerializedName("resume_data") var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    data class ResumeData(
        @SerializedName("edit_type") var editType: String = "",
        @SerializedName("field_name") var fieldName: String = "",
        @SerializedName("field_type") var fieldType: String = "",
        @SerializedName("is_title") var isTitles: String = "",
        @SerializedName("must_fill") var mustFill: String = "",
        @SerializedName("text") var text: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("value") var value: String = "",
        @SerializedName("menu_max_num") var menuMaxNum: String = "",
        @SerializedName("menu_default") var menuDefault: String = "",
        @SerializedName("menu_option") var menu_option: JsonArray,
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()
    )
}
