package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * GetEducationEditIndexResponse.data
 * @param educations 資料
 */
data class GetEducationEditIndexResponseData(
    @JsonFieldName("educations")
    val educations: GetEducationEditIndexResponseEducations = GetEducationEditIndexResponseEducations()
)
