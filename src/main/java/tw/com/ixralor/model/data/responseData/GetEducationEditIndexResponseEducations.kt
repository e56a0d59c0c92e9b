package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * GetEducationEditIndexResponseData
 * @param total 總數
 * @param data 資料
 */
data class GetEducationEditIndexResponseEducations(
    @JsonFieldName("total")
    val total: Int = 0,
    @JsonFieldName("data")
    val data: ArrayList<EducationData> = arrayListOf()
)
