package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * total is stored as given and is never checked against data, values or texts.
 */
data class GetResumeEditIndexResponseLicenses(
    @b_2("total")
    val total: Int = 0,
    @b_2("data")
    val `data`: ArrayList<GetResumeEditIndexResponseLicensesData> = arrayListOf(),
    @b_2("values")
    val values: ArrayList<String> = arrayListOf(),
    @b_2("texts")
    val texts: ArrayList<String> = arrayListOf()
)
