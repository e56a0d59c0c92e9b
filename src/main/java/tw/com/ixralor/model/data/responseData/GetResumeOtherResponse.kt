package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray as j_2
import com.google.gson.annotations.SerializedName as b_2
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * Every field has an empty default, so a response built without arguments holds an empty ReData
 * rather than null.
 */
data class GetResumeOtherResponse(
    @b_2("noData") var noData: String = "",
    @b_2("reData") var reData: ReData = ReData(),
    @b_2("result") var result: String = "",
    @b_2("msg") var msg: String = ""
) {
    data class ReData(
        @b_2("resume_content") var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("save_api") var saveApi: String = "",
        @b_2("title") var title: String = ""
    )

    data class ResumeContent(
        @b_2("resume_data") var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    /**
     * menu_option has no default, so this class has no no-argument constructor. saveCLickArrayList
     * has no key annotation and starts empty.
     */
    data class ResumeData(
        @b_2("edit_type") var editType: String = "",
        @b_2("field_name") var fieldName: String = "",
        @b_2("field_type") var fieldType: String = "",
        @b_2("is_title") var isTitles: String = "",
        @b_2("must_fill") var mustFill: String = "",
        @b_2("text") var text: String = "",
        @b_2("title") var title: String = "",
        @b_2("value") var value: String = "",
        @b_2("menu_max_num") var menuMaxNum: String = "",
        @b_2("menu_default") var menuDefault: String = "",
        @b_2("menu_option") var menu_option: j_2,
        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()
    )
}
