/*
 * Gson target for a company search reply: result and noData strings plus reData, whose list holds
 * one text and value pair for each company.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetSearchCompanyResponse(
    @SerializedName("noData") val noData: String,
    @SerializedName("reData") val `reData`: ReData,
    @SerializedName("result") val result: String
) {
    data class ReData(
        @SerializedName("list") val list: ArrayList<CompanyData>
    )
    data class CompanyData(
        @SerializedName("text") val text: String,
        @SerializedName("value") val value: String
    )
}
