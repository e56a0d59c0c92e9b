package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class SkillExpertiseResponse(@b_2("noData") var noData: String = "",
                                  @b_2("reData") var reData: ReData = ReData(),
                                  @b_2("result") var result: String = "",
                                  @b_2("msg") var msg: String = "") {
    data class ReData(@b_2("add_api") var add_api: String = "",
                           @b_2("del_api") var del_api: String = "",
            @b_2("resume_content") var resume_content: ArrayList<ResumeContent> = ArrayList(),
                           @b_2("save_api") var save_api: String = "")

    /**
     * type alone has no b_2 key and defaults to 1.
     */
    data class ResumeContent(var type: Int = 1,
            @b_2("resume_data") var resume_data: ArrayList<ResumeData> = ArrayList(),
                             @b_2("title_s") var title_s: String = "",
                             @b_2("title") var title: String = "",
                             @b_2("edit_api") var edit_api: String = "")

    /**
     * Flag-like fields such as is_title and must_fill are Strings here, unlike the Boolean
     * is_title in ResumeDataContent.
     */
    data class ResumeData(@b_2("edit_type") var edit_type: String = "",
                          @b_2("field_name") var field_name: String = "",
                          @b_2("field_type") var field_type: String = "",
                          @b_2("is_title") var is_title: String = "",
                          @b_2("must_fill") var must_fill: String = "",
                          @b_2("text") var text: String = "",
                          @b_2("title") var title: String = "",
                          @b_2("view_api") var view_api: String = "",
                          @b_2("reload_api") var reload_api: String = "",
                          @b_2("del_api") var del_api: String = "",
                          @b_2("value") var value: String = "")

    /**
     * Property names differ from their keys: edit_type is bound to "value", field_name to "text",
     * and field_type to "is_title" as a Boolean.
     */
    data class ResumeDataContent(@b_2("value") var edit_type: String = "",
                          @b_2("text") var field_name: String = "",
                          @b_2("is_title") var field_type: Boolean = false)
}
