package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so CompanyInfoData() can be built with no arguments, and any value
 * left out reads as "", false, 0 or an empty list, never null. brands and news are mutable
 * ArrayList while the other lists are read-only List, and the generated equals compares all
 * fields, lists by content.
 */
data class CompanyInfoData(
    @b_2("address") val address: String = "",
    @b_2("allowance") val allowance: String = "",
    @b_2("awards") val awards: String = "",
    @b_2("banner_url") val bannerUrl: String = "",
    @b_2("bonus") val bonus: String = "",
    @b_2("brands") val brands: ArrayList<Brand> = arrayListOf(),
    @b_2("capital") val capital: String = "",
    @b_2("company_name") val companyName: String = "",
    @b_2("contact_name") val contactName: String = "",
    @b_2("entertainment") val entertainment: String = "",
    @b_2("env_photos") val envPhotos: List<EnvPhoto> = listOf(),
    @b_2("fax") val fax: String = "",
    @b_2("features") val features: List<String> = listOf(),
    @b_2("housing") val housing: String = "",
    @b_2("industry") val industry: String = "",
    @b_2("insurance") val insurance: String = "",
    @b_2("intro") val intro: String = "",
    @b_2("intro_image_url") val introImage_url: String = "",
    @b_2("is_fast_reply") val isFastReply: Boolean = false,
    @b_2("is_followed") val isFollowed: Boolean = false,
    @b_2("is_plus_version") val isPlusVersion: Boolean = false,
    @b_2("is_verified") val isVerified: Boolean = false,
    @b_2("jobs_count") val jobsCount: Int = 0,
    @b_2("logo_url") val logoUrl: String = "",
    @b_2("news") val news: ArrayList<New> = arrayListOf(),
    @b_2("phone") val phone: String = "",
    @b_2("prevention") val prevention: List<String> = listOf(),
    @b_2("services") val services: String = "",
    @b_2("share_link") val shareLink: String = "",
    @b_2("staffs") val staffs: String = "",
    @b_2("statutory") val statutory: List<String> = listOf(),
    @b_2("store_name") val storeName: String = "",
    @b_2("vacation") val vacation: String = "",
    @b_2("web_url") val webUrl: String = "",
)
