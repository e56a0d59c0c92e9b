package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * GetEducationEditIndexResponseData
 * @param total 總數
 * @param data 資料
 */
data class GetEducationEditIndexResponseEducations(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val data: ArrayList<EducationData> = arrayListOf()
)
