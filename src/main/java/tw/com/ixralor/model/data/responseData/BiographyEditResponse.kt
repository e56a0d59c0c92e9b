package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * Every property has a default, so the no-argument constructor yields empty strings and an empty
 * ReData rather than null.
 */
data class BiographyEditResponse(
    @b_2("noData")var noData: String = "",
    @b_2("reData")var reData: ReData = ReData(),
    @b_2("result")var result: String = "",
    @b_2("msg")var msg: String = "",
){
    data class ReData(
        @b_2("add_api")var add_api: String = "",
        @b_2("del_api")var del_api: String = "",
        @b_2("resume_content")var resume_content: ArrayList<ResumeContent> = arrayListOf(),
        @b_2("save_api")var save_api: String = ""
    )

    data class ResumeContent(
        @b_2("resume_data")var resume_data: ArrayList<ResumeData> = arrayListOf(),
    )

    /**
     * Flags such as is_title and must_fill are held as strings, not booleans, and default to
     * empty.
     */
    data class ResumeData(
        @b_2("edit_type")var edit_type: String = "",
        @b_2("field_name")var field_name: String = "",
        @b_2("field_type")var field_type: String = "",
        @b_2("is_title")var is_title: String = "",
        @b_2("must_fill")var must_fill: String = "",
        @b_2("text")var text: String = "",
        @b_2("title")var title: String = "",
        @b_2("value")var value: String = "",
    )

}
