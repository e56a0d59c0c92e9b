/*
 * Holds one company's profile as decoded from a JSON response, with each Kotlin property bound to
 * its snake_case JSON key through Gson's SerializedName annotation. Text fields are plain strings,
 * flags are booleans, and lists hold strings or nested Brand, EnvPhoto and New records.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can then build the object through that constructor, and any key absent from the JSON keeps its
 * default: an empty string, an empty list, false, or zero for jobsCount. For example, a response
 * carrying only company_name still yields empty brands and news lists.
 */
data class CompanyInfoData(
    @SerializedName("address") val address: String = "",
    @SerializedName("allowance") val allowance: String = "",
    @SerializedName("awards") val awards: String = "",
    @SerializedName("banner_url") val bannerUrl: String = "",
    @SerializedName("bonus") val bonus: String = "",
    @SerializedName("brands") val brands: ArrayList<Brand> = arrayListOf(),
    @SerializedName("capital") val capital: String = "",
    @SerializedName("company_name") val companyName: String = "",
    @SerializedName("contact_name") val contactName: String = "",
    @SerializedName("entertainment") val entertainment: String = "",
    @SerializedName("env_photos") val envPhotos: List<EnvPhoto> = listOf(),
    @SerializedName("fax") val fax: String = "",
    @SerializedName("features") val features: List<String> = listOf(),
    @SerializedName("housing") val housing: String = "",
    @SerializedName("industry") val industry: String = "",
    @SerializedName("insurance") val insurance: String = "",
    @SerializedName("intro") val intro: String = "",
    @SerializedName("intro_image_url") val introImage_url: String = "",
    @SerializedName("is_fast_reply") val isFastReply: Boolean = false,
    @SerializedName("is_followed") val isFollowed: Boolean = false,
    @SerializedName("is_plus_version") val isPlusVersion: Boolean = false,
    @SerializedName("is_verified") val isVerified: Boolean = false,
    @SerializedName("jobs_count") val jobsCount: Int = 0,
    @SerializedName("logo_url") val logoUrl: String = "",
    @SerializedName("news") val news: ArrayList<New> = arrayListOf(),
    @SerializedName("phone") val phone: String = "",
    @SerializedName("prevention") val prevention: List<String> = listOf(),
    @SerializedName("services") val services: String = "",
    @SerializedName("share_link") val shareLink: String = "",
    @SerializedName("staffs") val staffs: String = "",
    @SerializedName("statutory") val statutory: List<String> = listOf(),
    @SerializedName("store_name") val storeName: String = "",
    @SerializedName("vacation") val vacation: String = "",
    @SerializedName("web_url") val webUrl: String = "",
)
