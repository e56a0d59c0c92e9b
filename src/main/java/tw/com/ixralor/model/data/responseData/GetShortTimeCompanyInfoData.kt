package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string, empty list or false; capital and staffs are held as
 * text rather than numbers.
 */
data class GetShortTimeCompanyInfoData(
    @b_2("address")
    val address: String = "",
    @b_2("capital")
    val capital: String = "",
    @b_2("company_name")
    val companyName: String = "",
    @b_2("env_photos")
    val envPhotos: ArrayList<String> = arrayListOf(),
    @b_2("features")
    val features: ArrayList<String> = arrayListOf(),
    @b_2("have_jobs")
    val haveJobs: Boolean = false,
    @b_2("industry")
    val industry: String = "",
    @b_2("intro")
    val intro: String = "",
    @b_2("phone")
    val phone: String = "",
    @b_2("staffs")
    val staffs: String = "",
    @b_2("web_url")
    val webUrl: String = ""
)
