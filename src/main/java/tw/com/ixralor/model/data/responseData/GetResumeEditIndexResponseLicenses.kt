/*
 * Gson target for the licenses block: a total count, license entries read into
 * GetResumeEditIndexResponseLicensesData, and values and texts string lists, with zero or empty
 * defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseLicenses(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val `data`: ArrayList<GetResumeEditIndexResponseLicensesData> = arrayListOf(),
    @SerializedName("values")
    val values: ArrayList<String> = arrayListOf(),
    @SerializedName("texts")
    val texts: ArrayList<String> = arrayListOf()
)
