/*
 * Gson data model for one JSON response: top-level status strings plus a reData object carrying
 * endpoint strings and nested lists of field descriptors. Every constructor parameter has a
 * default, so Kotlin generates a no-arg constructor and keys missing from the JSON keep their
 * empty defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each SerializedName fixes the JSON key, so Kotlin properties can be renamed without breaking
 * parsing.
 */
data class GetHomePhoneResponse(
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
     * Wraps three endpoint strings alongside the resume_content list.
     */
    data class ReData(
        @SerializedName("add_api")
        var addApi: String = "",
        @SerializedName("del_api")
        var delApi: String = "",
        @SerializedName("resume_content")
        var resumeContent: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api")
        var saveApi: String = ""
    )

    /**
     * One group of field rows; an absent key leaves an empty list.
     */
    data class ResumeContent(
        @SerializedName("resume_data")
        var resumeData: ArrayList<ResumeData> = arrayListOf()
    )

    /**
     * Flags such as is_title and must_fill arrive as strings, not booleans, so callers must
     * compare text values; isTitles maps to is_title only through its annotation.
     */
    data class ResumeData(
        @SerializedName("edit_type")
        var editType: String = "",
        @SerializedName("field_name")
        var fieldName: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
        @SerializedName("input_type")
        var inputType: String = "",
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
