/*
 * Maps a JSON response with Gson: status strings sit at the top level, and ReData nests a list of
 * ResumeContent, each holding ResumeData entries. Every parameter has a default, so Kotlin
 * generates a no-argument constructor for Gson to use.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/*
 *  get 編輯經歷 定義
 * */
data class GetJobDescriptionEditDataResponse(
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData(),
    @SerializedName("result")
    var result: String = "",
    @SerializedName("msg")
    var msg: String = ""
) {
    /**
     * Keeps the add, delete and save API strings next to the content they apply to.
     */
    data class ReData(
        @SerializedName("add_api")
        var addApi: String = "",
        @SerializedName("del_api")
        var delApi: String = "",
        @SerializedName("resume_content")
        var resumeContent: List<ResumeContent> = arrayListOf(),
        @SerializedName("save_api")
        var saveApi: String = "",
    )
    data class ResumeContent(
        @SerializedName("resume_data")
        var resumeData: List<ResumeData> = arrayListOf()
    )
    /**
     * Flags such as mustFill stay as strings, and isTitles reads the JSON key is_title.
     */
    data class ResumeData(
        @SerializedName("edit_type")
        var editType: String = "",
        @SerializedName("field_name")
        var fieldName: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
        @SerializedName("is_title")
        var isTitles: String = "",
        @SerializedName("must_fill")
        var mustFill: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("value")
        var value: String = ""
    )
}
