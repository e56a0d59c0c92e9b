package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * No field has a default here, so every value must be passed on construction.
 */
data class GetSearchCompanyResponse(
    @b_2("noData") val noData: String,
    @b_2("reData") val `reData`: ReData,
    @b_2("result") val result: String
) {
    data class ReData(
        @b_2("list") val list: ArrayList<CompanyData>
    )
    data class CompanyData(
        @b_2("text") val text: String,
        @b_2("value") val value: String
    )
}
