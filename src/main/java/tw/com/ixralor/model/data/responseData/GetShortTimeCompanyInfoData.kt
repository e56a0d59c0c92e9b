/*
 * Maps the company profile JSON object onto Kotlin properties through Gson, with each property
 * bound to its snake_case key by @SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and a key absent from
 * the JSON leaves its empty string, empty list or false.
 */
data class GetShortTimeCompanyInfoData(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("capital")
    val capital: String = "",
    @SerializedName("company_name")
    val companyName: String = "",
    @SerializedName("env_photos")
    val envPhotos: ArrayList<String> = arrayListOf(),
    @SerializedName("features")
    val features: ArrayList<String> = arrayListOf(),
    @SerializedName("have_jobs")
    val haveJobs: Boolean = false,
    @SerializedName("industry")
    val industry: String = "",
    @SerializedName("intro")
    val intro: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("staffs")
    val staffs: String = "",
    @SerializedName("web_url")
    val webUrl: String = ""
)
