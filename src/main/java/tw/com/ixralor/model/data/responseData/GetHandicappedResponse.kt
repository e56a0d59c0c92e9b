/*
 * Models a JSON response for Gson: an envelope of status strings plus a reData payload, which
 * nests a list of resume_content groups, each holding a list of resume_data field descriptors.
 * Every property uses @field:SerializedName so the annotation lands on the backing field, which is
 * what Gson reads, because the JSON keys differ from the Kotlin names. The default values fill in
 * for missing keys only when Gson can build the object through a no-argument constructor.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetHandicappedResponse(
    @field:SerializedName("noData")
    var noData: String = "",
    @field:SerializedName("reData")
    var reData: ReData = ReData(),
    @field:SerializedName("result")
    var result: String = "",
    @field:SerializedName("msg")
    var msg: String = ""
) {

    /**
     * Carries the add_api, del_api and save_api strings alongside the content list they belong
     * with.
     */
    data class ReData(
        @field:SerializedName("add_api")
        var addApi: String = "",
        @field:SerializedName("del_api")
        var delApi: String = "",
        @field:SerializedName("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @field:SerializedName("save_api")
        var saveApi: String = ""
    )

    data class ResumeContent(
        @field:SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    /**
     * menuOption has no default, so unlike the other classes here Kotlin generates no no-argument
     * constructor for this one. The options stay a raw JsonArray instead of a typed list.
     */
    data class ResumeData(
        @field:SerializedName("edit_type")
        var editType: String = "",
        @field:SerializedName("field_name")
        var fieldName: String = "",
        @field:SerializedName("field_type")
        var fieldType: String = "",
        @field:SerializedName("is_title")
        var isTitles: String = "",
        @field:SerializedName("menu_max_num")
        var menuMaxNum: String = "",
        @field:SerializedName("menu_option")
        var menuOption: JsonArray,
        @field:SerializedName("must_fill")
        var mustFill: String = "",
        @field:SerializedName("text")
        var text: String = "",
        @field:SerializedName("title")
        var title: String = "",
        @field:SerializedName("value")
        var value: String = ""
    )

    /**
     * Maps the numeric string keys "1" through "11" of a JSON object onto eleven properties, each
     * holding a sort order and a title.
     */
    data class MenuOption(
        @field:SerializedName("1")
        var viewObstacleOrLight: MenuOptionData = MenuOptionData(),
        @field:SerializedName("2")
        var listenObstacleOrModerate: MenuOptionData = MenuOptionData(),
        @field:SerializedName("3")
        var balanceObstacleOrSevere: MenuOptionData = MenuOptionData(),
        @field:SerializedName("4")
        var soundObstacle: MenuOptionData = MenuOptionData(),
        @field:SerializedName("5")
        var upperLimbObstacle: MenuOptionData = MenuOptionData(),
        @field:SerializedName("6")
        var lowerObstacle: MenuOptionData = MenuOptionData(),
        @field:SerializedName("7")
        var trunkObstacle: MenuOptionData = MenuOptionData(),
        @field:SerializedName("8")
        var autismObstacle: MenuOptionData = MenuOptionData(),
        @field:SerializedName("9")
        var faceDamage: MenuOptionData = MenuOptionData(),
        @field:SerializedName("10")
        var mentalIllness: MenuOptionData = MenuOptionData(),
        @field:SerializedName("11")
        var other: MenuOptionData = MenuOptionData(),
    )

    data class MenuOptionData(
        @field:SerializedName("sort")
        var sort: Int = 0,
        @field:SerializedName("title")
        var title: String = ""
    )
}
