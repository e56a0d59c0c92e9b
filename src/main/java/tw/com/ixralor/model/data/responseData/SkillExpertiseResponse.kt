/*
 * Gson maps a JSON response about skill expertise onto these nested data classes: the outer
 * response holds a ReData payload, which holds a list of ResumeContent sections, each listing
 * ResumeData entries. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor and keys absent from the JSON keep their empty defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The envelope fields result, msg and noData are kept as raw strings, so callers compare text
 * rather than typed values.
 */
data class SkillExpertiseResponse(@SerializedName("noData") var noData: String = "",
                                  @SerializedName("reData") var reData: ReData = ReData(),
                                  @SerializedName("result") var result: String = "",
                                  @SerializedName("msg") var msg: String = "") {
    /**
     * Endpoint paths come from the server as strings beside the section list rather than being
     * fixed in code.
     */
    data class ReData(@SerializedName("add_api") var add_api: String = "",
                           @SerializedName("del_api") var del_api: String = "",
            @SerializedName("resume_content") var resume_content: ArrayList<ResumeContent> = ArrayList(),
                           @SerializedName("save_api") var save_api: String = "")

    /**
     * type alone has no SerializedName key and defaults to 1.
     */
    data class ResumeContent(var type: Int = 1,
            @SerializedName("resume_data") var resume_data: ArrayList<ResumeData> = ArrayList(),
                             @SerializedName("title_s") var title_s: String = "",
                             @SerializedName("title") var title: String = "",
                             @SerializedName("edit_api") var edit_api: String = "")

    /**
     * Flags such as is_title and must_fill arrive as strings, not booleans, so any check must
     * compare their text.
     */
    data class ResumeData(@SerializedName("edit_type") var edit_type: String = "",
                          @SerializedName("field_name") var field_name: String = "",
                          @SerializedName("field_type") var field_type: String = "",
                          @SerializedName("is_title") var is_title: String = "",
                          @SerializedName("must_fill") var must_fill: String = "",
                          @SerializedName("text") var text: String = "",
                          @SerializedName("title") var title: String = "",
                          @SerializedName("view_api") var view_api: String = "",
                          @SerializedName("reload_api") var reload_api: String = "",
                          @SerializedName("del_api") var del_api: String = "",
                          @SerializedName("value") var value: String = "")

    /**
     * JSON keys differ from property names here: "value" fills edit_type, "text" fills field_name,
     * and "is_title" fills field_type as a Boolean.
     */
    data class ResumeDataContent(@SerializedName("value") var edit_type: String = "",
                          @SerializedName("text") var field_name: String = "",
                          @SerializedName("is_title") var field_type: Boolean = false)
}
