package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same fields as GetResumeEditIndexResponseChiefData plus name; id also defaults to -1.
 */
data class GetResumeEditIndexResponseCommunityData(
    @JsonFieldName("id")
    val id :Int = -1,

    @JsonFieldName("name")
    val name :String = "",

    @JsonFieldName("title")
    val title :String = "",

    @JsonFieldName("school_name")
    val schoolName :String = "",

    @JsonFieldName("during")
    val during :String = "",
)
