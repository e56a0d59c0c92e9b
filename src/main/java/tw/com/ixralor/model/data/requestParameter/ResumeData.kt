package tw.com.ixralor.model.data.requestParameter

import com.google.gson.JsonArray as j_2
import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * text and value are var, and data class equals and hashCode include them, so editing either after
 * storing an instance in a hash-based collection breaks lookup. Flags and counts such as mustFill,
 * isTitle and menuMaxNum are strings, defaulting to empty.
 */
data class ResumeData(
    @b_2("content")
    val content: ArrayList<Content> = arrayListOf(),
    @b_2("edit_type")
    val edit_type: String = "",
    @b_2("field_name")
    val fieldName: String = "",
    @b_2("field_tip")
    val field_tip: String = "",
    @b_2("field_type")
    val fieldType: String = "",
    @b_2("field_unit")
    val fieldUnit: String = "",
    @b_2("icon")
    val icon: String = "",
    @b_2("icon_3x")
    val icon_3x: String = "",
    @b_2("input_type")
    val inputType: String = "",
    @b_2("is_title")
    val isTitle: String = "",
    @b_2("local_menu")
    val localMenu: String = "",
    @b_2("menu_all_select")
    val menuAllSelect: String = "",
    @b_2("menu_default")
    val menuDefault: String = "",
    @b_2("menu_max_num")
    val menuMaxNum: String = "",
    @b_2("menu_option")
    val menuOption: j_2 = j_2(),
    @b_2("must_fill")
    val mustFill: String = "",
    @b_2("reload_api")
    val reloadApi: String = "",
    @b_2("text")
    var text: String = "",
    @b_2("title")
    val title: String = "",
    @b_2("value")
    var value: String = "",
    @b_2("view_api")
    val viewApi: String = ""
)
