package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * id defaults to -1 rather than 0; text fields default to empty strings.
 */
data class GetResumeEditIndexResponseChiefData(
    @JsonFieldName("id")
    val id :Int = -1,

    @JsonFieldName("title")
    val title :String = "",

    @JsonFieldName("school_name")
    val schoolName :String = "",

    @JsonFieldName("during")
    val during :String = ""
)
