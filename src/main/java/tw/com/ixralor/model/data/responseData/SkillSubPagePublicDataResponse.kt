/*
 * Maps a single skill sub-page JSON reply with Gson: top-level status strings plus ReData, which
 * holds endpoint strings and nested groups of field rows. Every parameter has a default, so Kotlin
 * emits a no-arg constructor and absent JSON keys keep these defaults instead of null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/** 工作技能單項公版 */
data class SkillSubPagePublicDataResponse(
  @SerializedName("noData")
  var noData: String="",
  @SerializedName("reData")
  var reData: ReData = ReData(),
  @SerializedName("result")
  var result: String="",
  @SerializedName("msg")
  var msg: String="",
) {
  /**
   * The add, save and delete endpoints arrive as plain strings beside resumeContent, a list of row
   * groups.
   */
  data class ReData(
    @SerializedName("add_api")
    var addApi: String="",
    @SerializedName("resume_content")
    var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
    @SerializedName("save_api")
    var saveApi: String="",
    @SerializedName("del_api")
    var delApi: String="",
  )
 /**
  * One group of field rows; a missing resume_data key leaves an empty list.
  */
 data class ResumeContent(
    @SerializedName("resume_data")
    val resume_data: ArrayList<ResumeData> = arrayListOf()
  )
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
    val local_menu: String = "", // 選單代號
    @SerializedName("menu_all_select")
    val menu_all_select: String = "",
    @SerializedName("menu_default")
    val menu_default: String = "",
    @SerializedName("menu_max_num")
    val menu_max_num: String = "",//可選多少選單
    @SerializedName("menu_option")
    val menu_option: JsonArray = JsonArray(),
    @SerializedName("must_fill")
    val must_fill: String = "",
    @SerializedName("text")
    var text: String = "",// 欄位文字
    @SerializedName("title")
    val title: String = "",//欄位名
    @SerializedName("value")
    var value: String = "",
    var optList:ArrayList<MenuOptionData> = arrayListOf(),
    var isDelete:Boolean=false,
  )
}
