package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * GetEducationEditIndexResponse.data
 * @param educations 資料
 */
data class GetEducationEditIndexResponseData(
    @SerializedName("educations")
    val educations: GetEducationEditIndexResponseEducations = GetEducationEditIndexResponseEducations()
)
