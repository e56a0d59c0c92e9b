/*
 * Gson-mapped model of a resume language-editing response, where result and msg wrap ReData with
 * add, delete and save API strings plus resume_content rows. Every property has a default, so a
 * fresh instance holds empty strings and lists rather than nulls.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class LanguageEditResponse(
    @SerializedName("noData") var noData: String = "",
    @SerializedName("reData") var reData: ReData = ReData(),
    @SerializedName("result") var result: String = "",
    @SerializedName("msg") var msg: String = ""
) {
    data class LanguageEditBasicResponse(
        val noData: String,
        val reData: ReData,
        val result: String) {
        /**
         * The output takes the form "aa(noData=…, reData=…, result=…)", with reData printed by
         * ReData's generated toString.
         */
        override fun toString(): String =
            "aa(noData=$noData, reData=$reData, result=$result)"
    }

    data class ReData(
        @SerializedName("add_api") var add_api: String = "",
        @SerializedName("del_api") var del_api: String = "",
        @SerializedName("resume_content") var resume_content: ArrayList<ResumeContent> = ArrayList(),
        @SerializedName("save_api") var save_api: String = ""
    )

    data class ResumeContent(
        @SerializedName("resume_data") var resumeData: ArrayList<ResumeData> = ArrayList()
    )

    /**
     * The is_title, must_fill and menu_max_num defaults are true, 1 and 1.
     */
    data class ResumeData(
        @SerializedName("value") var value: String = "",
        @SerializedName("text") var text: String = "",
        @SerializedName("field_name") var field_name: String = "",
        @SerializedName("field_type") var field_type: String = "",
        @SerializedName("edit_type") var edit_type: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("is_title") var is_title: Boolean = true,
        @SerializedName("must_fill") var must_fill: Int = 1,
        @SerializedName("menu_max_num") var menu_max_num: Int = 1,
        @SerializedName("menu_option") var menu_option: ArrayList<HashMap<Int, menu_option_item>> = ArrayList(),
        var menu_list: ArrayList<menu_option_item> = ArrayList()
    )

    /**
     * The list is read from the JSON key "0".
     */
    data class menu_option(
        @SerializedName("0") var list: ArrayList<Map<String, String>> = ArrayList()
    )

    data class menu_option_item(
        @SerializedName("value") var value: Int = 0,
        @SerializedName("title") var title: String = "",
        @SerializedName("sort") var sort: Int = 0
    )
}
