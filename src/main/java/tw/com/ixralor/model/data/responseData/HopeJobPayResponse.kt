package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray as MenuOption
import com.google.gson.annotations.SerializedName as ApiField
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * Every property has a default, so an empty instance can be built; reData is never null, at worst
 * an empty ReData with no resume content.
 */
data class HopeJobPayResponse(
    @ApiField("noData")
    var noData: String = "",

    @ApiField("reData")
    var reData: ReData = ReData(),

    @ApiField("result")
    var result: String = "",
    @ApiField("msg")
    var msg: String = ""

) {
    data class ReData(
        @ApiField("add_api")
        var addApi: String = "",

        @ApiField("del_api")
        var delApi: String = "",

        @ApiField("resume_content")
        var resumeContent: List<ResumeContent> = arrayListOf(),

        @ApiField("save_api")
        var saveApi: String = ""

    )

    data class ResumeContent(
        @ApiField("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf(),

    )

    data class ResumeData(
        @ApiField("edit_type")
        var editType: String = "",

        @ApiField("field_name")
        var fieldName: String = "",

        @ApiField("field_type")
        var fieldType: String = "",

        @ApiField("input_type")
        var inputType: String = "",

        @ApiField("is_title")
        var isTitles: String = "",

        @ApiField("menu_default")
        var menuDefault: String = "",

        @ApiField("menu_max_num")
        var menuMaxNum: String = "",

        @ApiField("menu_option")
        var menuOption: MenuOption = MenuOption(),

        @ApiField("must_fill")
        var mustFill: String = "",

        @ApiField("text")
        var text: String = "",

        @ApiField("title")
        var title: String = "",

        @ApiField("value")
        var value: String = "",

        var saveCLickArrayList: ArrayList<MenuOptionData> = arrayListOf()

    )


}
