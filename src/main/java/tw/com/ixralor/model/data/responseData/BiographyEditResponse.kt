/*
 * Holds the Gson-mapped reply for editing a biography: status strings wrap ReData, which carries
 * endpoint strings and groups of ResumeContent, each a list of ResumeData field descriptions.
 * Every property has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep their empty values.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BiographyEditResponse(
    @SerializedName("noData")var noData: String = "",
    @SerializedName("reData")var reData: ReData = ReData(),
    @SerializedName("result")var result: String = "",
    @SerializedName("msg")var msg: String = "",
){
    /**
     * The three api strings are only carried as received; nothing here calls them.
     */
    data class ReData(
        @SerializedName("add_api")var add_api: String = "",
        @SerializedName("del_api")var del_api: String = "",
        @SerializedName("resume_content")var resume_content: ArrayList<ResumeContent> = arrayListOf(),
        @SerializedName("save_api")var save_api: String = ""
    )

    data class ResumeContent(
        @SerializedName("resume_data")var resume_data: ArrayList<ResumeData> = arrayListOf(),
    )

    /**
     * Flags such as is_title and must_fill arrive as strings, not booleans, so callers must
     * compare text values.
     */
    data class ResumeData(
        @SerializedName("edit_type")var edit_type: String = "",
        @SerializedName("field_name")var field_name: String = "",
        @SerializedName("field_type")var field_type: String = "",
        @SerializedName("is_title")var is_title: String = "",
        @SerializedName("must_fill")var must_fill: String = "",
        @SerializedName("text")var text: String = "",
        @SerializedName("title")var title: String = "",
        @SerializedName("value")var value: String = "",
    )

}
