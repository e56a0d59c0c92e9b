package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/*
 *  get 編輯經歷 定義
 * */
data class GetJobDescriptionEditDataResponse(
    @b_2("noData")
    var noData: String = "",
    @b_2("reData")
    var reData: ReData = ReData(),
    @b_2("result")
    var result: String = "",
    @b_2("msg")
    var msg: String = ""
) {
    /**
     * Defaults give an empty ReData with no resume content, so a default-built response has reData
     * set and an empty list.
     */
    data class ReData(
        @b_2("add_api")
        var addApi: String = "",
        @b_2("del_api")
        var delApi: String = "",
        @b_2("resume_content")
        var resumeContent: List<ResumeContent> = arrayListOf(),
        @b_2("save_api")
        var saveApi: String = "",
    )
    /**
     * Two-level list: each ResumeContent groups its own rows of fields.
     */
    data class ResumeContent(
        @b_2("resume_data")
        var resumeData: List<ResumeData> = arrayListOf()
    )
    /**
     * Flags such as mustFill and isTitles are strings, not booleans, so callers compare text
     * values; every field defaults to an empty string.
     */
    data class ResumeData(
        @b_2("edit_type")
        var editType: String = "",
        @b_2("field_name")
        var fieldName: String = "",
        @b_2("field_type")
        var fieldType: String = "",
        @b_2("is_title")
        var isTitles: String = "",
        @b_2("must_fill")
        var mustFill: String = "",
        @b_2("text")
        var text: String = "",
        @b_2("title")
        var title: String = "",
        @b_2("value")
        var value: String = ""
    )
}
