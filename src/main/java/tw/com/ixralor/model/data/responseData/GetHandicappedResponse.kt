package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray as j_2

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

/**
 * Every property has a default, so an instance can be built with no arguments, and absent fields
 * start as empty strings or an empty ReData rather than null.
 */
data class GetHandicappedResponse(
    @field:b_2("noData")
    var noData: String = "",
    @field:b_2("reData")
    var reData: ReData = ReData(),
    @field:b_2("result")
    var result: String = "",
    @field:b_2("msg")
    var msg: String = ""
) {

    data class ReData(
        @field:b_2("add_api")
        var addApi: String = "",
        @field:b_2("del_api")
        var delApi: String = "",
        @field:b_2("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @field:b_2("save_api")
        var saveApi: String = ""
    )

    data class ResumeContent(
        @field:b_2("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    /**
     * Unlike every other property here, menuOption has no default. So ResumeData cannot be built
     * with no arguments, and callers must always pass it.
     */
    data class ResumeData(
        @field:b_2("edit_type")
        var editType: String = "",
        @field:b_2("field_name")
        var fieldName: String = "",
        @field:b_2("field_type")
        var fieldType: String = "",
        @field:b_2("is_title")
        var isTitles: String = "",
        @field:b_2("menu_max_num")
        var menuMaxNum: String = "",
        @field:b_2("menu_option")
        var menuOption: j_2,
        @field:b_2("must_fill")
        var mustFill: String = "",
        @field:b_2("text")
        var text: String = "",
        @field:b_2("title")
        var title: String = "",
        @field:b_2("value")
        var value: String = ""
    )

    data class MenuOption(
        @field:b_2("1")
        var viewObstacleOrLight: MenuOptionData = MenuOptionData(),
        @field:b_2("2")
        var listenObstacleOrModerate: MenuOptionData = MenuOptionData(),
        @field:b_2("3")
        var balanceObstacleOrSevere: MenuOptionData = MenuOptionData(),
        @field:b_2("4")
        var soundObstacle: MenuOptionData = MenuOptionData(),
        @field:b_2("5")
        var upperLimbObstacle: MenuOptionData = MenuOptionData(),
        @field:b_2("6")
        var lowerObstacle: MenuOptionData = MenuOptionData(),
        @field:b_2("7")
        var trunkObstacle: MenuOptionData = MenuOptionData(),
        @field:b_2("8")
        var autismObstacle: MenuOptionData = MenuOptionData(),
        @field:b_2("9")
        var faceDamage: MenuOptionData = MenuOptionData(),
        @field:b_2("10")
        var mentalIllness: MenuOptionData = MenuOptionData(),
        @field:b_2("11")
        var other: MenuOptionData = MenuOptionData(),
    )

    data class MenuOptionData(
        @field:b_2("sort")
        var sort: Int = 0,
        @field:b_2("title")
        var title: String = ""
    )
}
