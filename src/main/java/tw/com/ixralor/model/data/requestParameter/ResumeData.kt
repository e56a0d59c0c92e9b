/*
 * Describes one resume field for Gson, mapping each JSON key through @SerializedName onto a
 * property with an empty default.
 */
package tw.com.ixralor.model.data.requestParameter

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys missing from the JSON keep their empty values. Flags and counts such as isTitle, mustFill
 * and menuMaxNum stay strings that callers must compare or parse, and menuOption stays an unparsed
 * JsonArray. Only text and value are var, and the data-class equals and hashCode cover them, so
 * editing either changes equality.
 */
data class ResumeData(
    @SerializedName("content")
    val content: ArrayList<Content> = arrayListOf(),
    @SerializedName("edit_type")
    val edit_type: String = "",
    @SerializedName("field_name")
    val fieldName: String = "",
    @SerializedName("field_tip")
    val field_tip: String = "",
    @SerializedName("field_type")
    val fieldType: String = "",
    @SerializedName("field_unit")
    val fieldUnit: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("icon_3x")
    val icon_3x: String = "",
    @SerializedName("input_type")
    val inputType: String = "",
    @SerializedName("is_title")
    val isTitle: String = "",
    @SerializedName("local_menu")
    val localMenu: String = "",
    @SerializedName("menu_all_select")
    val menuAllSelect: String = "",
    @SerializedName("menu_default")
    val menuDefault: String = "",
    @SerializedName("menu_max_num")
    val menuMaxNum: String = "",
    @SerializedName("menu_option")
    val menuOption: JsonArray = JsonArray(),
    @SerializedName("must_fill")
    val mustFill: String = "",
    @SerializedName("reload_api")
    val reloadApi: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("value")
    var value: String = "",
    @SerializedName("view_api")
    val viewApi: String = ""
)
